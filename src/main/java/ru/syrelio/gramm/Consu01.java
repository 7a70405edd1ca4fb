/*
 * Builds the character's next reply. A command string such as "j0452t" selects one of 59 dialogs,
 * and that dialog's strings are parsed into pairs in Consu00.sa_C00, from which
 * Consu00.get_function builds the text. s_href_id2, s_Tema and the pairs of i_border are parallel
 * arrays indexed by dialog number. get_text must run first, because it stores the Context that
 * later set_sa_C00 calls from other classes reuse. The static state shared with other classes is
 * i_tecush_dialog, the answer flag i_Ok and the per-dialog counters in ia_C.
 */
package ru.syrelio.gramm;

import android.content.Context;

import java.util.Date;

public class Consu01 {
    //Функция возвращает текст очередной реплики нашего персонажа для показа на экране

    private static Context mContext2;

    /**
     * Index of the current dialog into s_href_id2, s_Tema, ia_C and the pairs of i_border; it is 0
     * when the command matches no id.
     */
    static int i_tecush_dialog;

    /**
     * 59 dialog ids, each seven characters long: a five-character command prefix followed by "00".
     */
    static String[] s_href_id2 = {
            "j010100", "j010200",
            "j020100", "j021100", "j021200", "j020200", "j020300", "j020400", "j020500", "j020600", "j020700", "j020800",
            "j030100", "j030200", "j030300", "j030400",
            "j040100", "j043100", "j043200", "j043300", "j044100", "j045100", "j045200", "j045300", "j045400",
            "j046100", "j046200", "j046300", "j046400", "j050100", "j050200", "j050300", "j050400",
            "j050500", "j050600", "j050700", "j050800", "j050900", "j060100", "j060200", "j070200", "j080200", "j090200",
            "j092100", "j092200", "j092300", "j092400", "j092500", "j092600", "j092700", "j092800", "j092900",
            "j093000", "j093100", "j093200", "j093300", "j093400", "j093500",
            "j690100"};

    /**
     * 59 topic names in the same order as s_href_id2; get_text copies the current one into
     * Consu00.last_Tema.
     */
    static String[] s_Tema = {"Приветствие", "Приветствие",
            "Знакомство", "Редактирование", "Редактирование",
            "можно ли тыкать", "Ваш возраст", "Ваш возраст", "Замуж", "Замуж",
            "Резюме",
            "Конфиденциальность", "Интерфейс", "Оценки", "Оценки", "Справедливость",
            "Награды", "Наградная песня", "Наградная песня", "Наградная песня",
            "Наградной танец", "Наградной танец", "Наградной танец", "Наградной танец", "Наградной танец",
            "Наградной интерфейс", "Наградной интерфейс", "Наградной интерфейс", "Наградной интерфейс",
            "Отзыв", "Отзыв", "Отзыв", "Отзыв",
            "Отзыв", "Отзыв", "Отзыв", "Отзыв", "Отзыв",
            "Грамматика",
            "После шипящих", "Корни", "Приставки", "Суффиксы", "Окончания", "Частицы",
            "Ь после шипящих", "О-Ё после шипя\u0301щей", "И-Ы после Ц", "С и З в приставках", "Пре- и при- приставки",
            "Разделительный Ъ", "Ы после приставки", "Н - НН", "Чик - Чек", "Чик - Щик", "Янн - Енн",
            "НЕ и НИ", "НЕ слитно или раздельно",
            "Пояснение к упражнению"
    };

    /**
     * Two resource ids per dialog: entry 2a is the first string of dialog a and entry 2a+1 is the
     * last. set_sa_C00 reads start+ii, so it relies on the ids between them being consecutive
     * integers.
     */
    static int[] i_border = {
            R.string.j010100, R.string.j010132,
            R.string.j010200, R.string.j010232,
            R.string.j020100, R.string.j020124, R.string.j021100, R.string.j021152, R.string.j021200, R.string.j021228,
            R.string.j020200, R.string.j020252, R.string.j020300, R.string.j020320,
            R.string.j020400, R.string.j020428, R.string.j020500, R.string.j020528, R.string.j020600, R.string.j020628,
            R.string.j020700, R.string.j020736, R.string.j020800, R.string.j020828,
            R.string.j030100, R.string.j030160, R.string.j030200, R.string.j030252, R.string.j030300, R.string.j030380,
            R.string.j030400, R.string.j030444,
            R.string.j040100, R.string.j040148,
            R.string.j043100, R.string.j043140, R.string.j043200, R.string.j043232, R.string.j043300, R.string.j043340,
            R.string.j044100, R.string.j044140,
            R.string.j045100, R.string.j045132, R.string.j045200, R.string.j045236, R.string.j045300, R.string.j045332,
            R.string.j045400, R.string.j045432,
            R.string.j046100, R.string.j046156, R.string.j046200, R.string.j046224, R.string.j046300, R.string.j046328,
            R.string.j046400, R.string.j046424,
            R.string.j050100, R.string.j050136, R.string.j050200, R.string.j050232, R.string.j050300, R.string.j050324,
            R.string.j050400, R.string.j050420, R.string.j050500, R.string.j050532, R.string.j050600, R.string.j050612,
            R.string.j050700, R.string.j050712, R.string.j050800, R.string.j050812, R.string.j050900, R.string.j050916,
            R.string.j060100, R.string.j060170, R.string.j060200, R.string.j061000,
            R.string.j070200, R.string.j071000, R.string.j080200, R.string.j081000, R.string.j090200, R.string.j091000,
            R.string.j092100, R.string.j092199, R.string.j092200, R.string.j092299, R.string.j092300, R.string.j092399, R.string.j092400, R.string.j092499,
            R.string.j092500, R.string.j092599, R.string.j092600, R.string.j092699, R.string.j092700, R.string.j092799, R.string.j092800, R.string.j092899,
            R.string.j092900, R.string.j092999, R.string.j093000, R.string.j093099, R.string.j093100, R.string.j093199, R.string.j093200, R.string.j093299,
            R.string.j093300, R.string.j093399, R.string.j093400, R.string.j093499, R.string.j093500, R.string.j093599,
            R.string.j690100, R.string.j691000

    };

    /**
     * One counter per dialog, raised by get_text each time a reply for that dialog is produced; it
     * stays null until init_C runs.
     */
    static int[] ia_C;

    /**
     * Answer carried by the command: 0 for none, 1 for a 't' and 2 for an 'f' at position 5; the
     * Consu02 readers mostly reset it to 0 after use.
     */
    public static int i_Ok = 0;

    /**
     * Clears sa_C00, parses the command, then copies up to 30 resource strings of the chosen
     * dialog into it as pairs.
     */
    static void set_sa_C00 (String comm){
        //Функция установки констант для текущей реплики
        for (int ii=0;ii<Consu00.sa_C00.length;ii++){
            // Each pass clears two slots, through this ii++ and the loop's own increment, so the
            // index advances by 2.
            Consu00.sa_C00[ii++]="";
            Consu00.sa_C00[ii]="";
        }
        // i_tec selects a pair (Consu02.get_upr_5pp reads slot i_tec*2), so 0 points at the first
        // pair loaded below.
        Consu00.i_tec=0;

        i_Ok = 0;
        // Only commands longer than five characters carry an answer. For example, "j0452t" sets
        // i_Ok to 1 and is cut to "j0452"; a command of five characters or fewer leaves i_Ok at 0.
        if (5 < comm.length()) {
            if (5 == comm.indexOf("t")) i_Ok = 1;  //да
            if (5 == comm.indexOf("f")) i_Ok = 2;  //нет
            comm = comm.substring(0, 5);
        }

        // Appending "00" completes the id, so "j0211" becomes "j021100", which is found at index
        // 3; an unknown command falls back to dialog 0.
        i_tecush_dialog = get_num_from_s_href_id(comm+"00");
        if (i_tecush_dialog < 0) i_tecush_dialog = 0;   //Диалог - одна из наших тем

        int j;
        int a = i_tecush_dialog;
        int start = i_border [a*2];
        int end = i_border [a*2+1];

        // Reads at most 30 strings and never goes past end; with start equal to end, one string is
        // read. Each string gets red-colour markup, and then its "1" and "2" tags fill slots 2ii
        // and 2ii+1.
        for (int ii=0;ii<30 && ii<=end-start;ii++){
            j = ii*2;
            String reply1 = Utils01arr.insertRedColor11(mContext2.getString(start+ii));

            Consu00.sa_C00[j] = Utils01arr.getTeg1(reply1,"1");
            Consu00.sa_C00[j+1] =   Utils01arr.getTeg1(reply1,"2");
        }
    } //void set_sa_C00 (String comm){

    /**
     * Produces one reply: it sets the constants from last_Comm, lets Consu00.get_function build
     * the text, then records the counter and the last time, topic and command in Consu00.
     */
    static String get_text(Context mContext, String last_Comm) {
        mContext2 = mContext;

        //Утанавливаем константы для текущей реплики
        Consu01.set_sa_C00 (last_Comm);

        String x = Consu00.get_function();  //Формируется текст реплики

        // ia_C must exist before the increment below; init_C allocates it only on its first call.
        Consu01.init_C();

        // Any set_sa_C00 call made during get_function changes i_tecush_dialog, so the counter and
        // topic recorded here follow the dialog in effect when it returns.
        ia_C[Consu01.i_tecush_dialog] = ia_C[Consu01.i_tecush_dialog] + 1;
        // Stored as milliseconds since the epoch.
        Consu00.last_Date = new Date().getTime();
        Consu00.last_Tema = Consu01.s_Tema[Consu01.i_tecush_dialog];
        Consu00.last_Comm = last_Comm;

    return x;
    } //String get_text(Context mContext, String last_Comm) {

    /**
     * Returns the first index whose id is a prefix of comm, or -1 if none is. set_sa_C00 passes
     * seven characters and every id has seven, so a match there is an exact match.
     */
    static int get_num_from_s_href_id (String comm){
        //Функция возвращает номер константы Consu01.s_href_id2
        int j = -1;
        for (int r=0;r<Consu01.s_href_id2.length;r++){
            if (0 == comm.indexOf(Consu01.s_href_id2[r])) {
                j = r;
                break;
            }
        }
        return j;
   }

   /**
    * Makes init_C run once, so counters kept in ia_C survive later calls.
    */
   private static boolean b_init = false;

   public static void init_C () {
       if (b_init) return;
       b_init = true;
       ia_C = new int[Consu01.s_href_id2.length];
       for (int i=0;i<Consu01.s_href_id2.length;i++){
            ia_C[i] = 0;
       }
   } //init_C() {

} //class Consu01 {
