/*
 * Renders a markup string by interpreting a script of text/command pairs taken from Anime00. Each
 * entry point picks a script and its parallel state array, resets currentIndex to 0 and hands over
 * to get_function. get_function walks the pairs, reads each command slot, dispatches on its prefix
 * and appends the fragment the matching helper returns; the local text helpers wrap theirs in
 * <yttss> tags. Helpers read the attempt counters in MyDBAdapter, and get1 and ifSpring also move
 * the shared currentIndex forward to consume extra pairs. get_ocenka stores a grade that the
 * ifOcenka commands read later, and get_Tema matches the url stored by get_text_forAnime3.
 */
package ru.syrelio.gramm;

public class Anime01 {
    /**
     * Chooses the script family in both entry points: zero or less picks the sa_L1x/ia_L1x arrays,
     * anything above zero picks sa_L2x/ia_L2x.
     */
    public static int i_stydno = 0;

    /**
     * Counts pairs, not array slots: a pair's text sits at currentIndex*2 and its command at
     * currentIndex*2+1, while lessonStates is indexed by the pair number directly. All helpers
     * share it, and each entry point resets it to 0.
     */
    private static int currentIndex;

    /**
     * Set only by get_text_forAnime3 and read by get_Tema, which looks for a lesson id at its very
     * start; get_text_forAnime2 leaves it as the last call set it.
     */
    static String s_url = "";

    /**
     * Script being interpreted, stored as flat pairs (text, command); the entry points replace it
     * and lessonStates together, so both always come from the same script.
     */
    private static String [] lessonText = Anime00.sa_L11;
    /**
     * Per-pair state parallel to lessonText; get1 reads and overwrites the entry at the first pair
     * of a run to choose which alternative it shows.
     */
    private static int [] lessonStates = Anime00.ia_L11;

    // pairs: lesson id, lesson title with its topic
    static String [] s_href_id2 = {
       "u0105ship02", "<br><i>\u0421\u043a\u043e\u0301\u0442\u0447 \u043b\u0438\u043f\u0443\u0301\u0447</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> \u042c \u043f\u043e\u0441\u043b\u0435 \u0448\u0438\u043f\u044f\u0301\u0449\u0435\u0439</b>."
      ,"u0105ship01", "<br><i>\u0412\u0438\u0434\u0438\u0448\u044c \u043d\u043e\u0447\u044c\u044e</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u042c \u043f\u043e\u0441\u043b\u0435 \u0448\u0438\u043f\u044f\u0301\u0449\u0435\u0439</b>."
      ,"u0105ship03", "<br><i>\u041a\u0440\u0443\u0442\u043e\u0439 \u043a\u043e\u0443\u0447</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u042c \u043f\u043e\u0441\u043b\u0435 \u0448\u0438\u043f\u044f\u0301\u0449\u0435\u0439</b>."

        , "u0109sho02", "<br><i>\u0422\u044f\u0436\u0451\u043b\u0430\u044f \u043d\u043e\u0447\u0451\u0432\u043a\u0430</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u041e - \u0401 \u043f\u043e\u0441\u043b\u0435 \u0448\u0438\u043f\u044f\u0301\u0449\u0435\u0439</b>."
        , "u0109sho01", "<br><i>\u0425\u043e\u043b\u0449\u043e\u0432\u044b\u0439 \u043a\u043b\u043e\u0447\u043e\u043a</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u041e - \u0401 \u043f\u043e\u0441\u043b\u0435 \u0448\u0438\u043f\u044f\u0301\u0449\u0435\u0439</b>."
        , "u0109sho03", "<br><i>\u0448\u043e\u043a\u043e\u043b\u0430\u0434\u043a\u0430 \u0410\u043b\u0451\u043d\u043a\u0430</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u041e - \u0401 \u043f\u043e\u0441\u043b\u0435 \u0448\u0438\u043f\u044f\u0301\u0449\u0435\u0439</b>."

        , "u0222cit01", "<br><i>\u041a\u0443\u0440\u0438\u0446\u044b\u043d \u0441\u044b\u043d</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u0418 - \u042b \u043f\u043e\u0441\u043b\u0435 \u0426</b>."
        , "u0222cit02", "<br><i>\u0426\u0438\u0440\u043a\u043e\u0432\u0430\u044f \u0442\u0440\u0430\u0434\u0438\u0446\u0438\u044f</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u0418 - \u042b \u043f\u043e\u0441\u043b\u0435 \u0426</b>."
        , "u0222cit03", "<br><i>\u0418\u0434\u0435\u0430\u043b\u044c\u043d\u044b\u0439 \u043f\u0430\u0446\u0438\u0435\u043d\u0442</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u0418 - \u042b \u043f\u043e\u0441\u043b\u0435 \u0426</b>."

        , "u0326nnn02", "<br><i>\u041a\u043e\u0301\u0432\u0430\u043d\u043d\u044b\u0439 \u043a\u0443\u0437\u043d\u0435\u0446\u043e\u043c</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u041d - \u041d\u041d</b>."
        , "u0326nnn01", "<br><i>\u0427\u0438\u0442\u0430\u043d\u044b\u0439 - \u043f\u0440\u043e\u0447\u0438\u0442\u0430\u043d\u043d\u044b\u0439</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> \u041d - \u041d\u041d</b>."
        , "u0328krpr02", "<br><i>\u0414\u0435\u0432\u043e\u0447\u043a\u0430 \u0432\u043e\u0441\u043f\u0438\u0301\u0442\u0430\u043d\u043d\u0430</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u041d - \u041d\u041d</b>."
        , "u0326nnn03", "<br><i>\u0412\u0435\u0442\u0440\u0435\u043d\u044b\u0439 \u0434\u0435\u043d\u044c</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u041d - \u041d\u041d</b>."

        , "u0216nne01", "<br><i>\u041d\u0435 \u0445\u043e\u0440\u043e\u0448\u043e - \u043d\u0435\u0445\u043e\u0440\u043e\u0448\u043e</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> \u041d\u0415 \u0441\u043b\u0438\u0442\u043d\u043e \u0438\u043b\u0438 \u0440\u0430\u0437\u0434\u0435\u043b\u044c\u043d\u043e</b>."
        , "u0216nne02", "<br><i>\u041d\u0435\u0431\u0435\u0437\u044b\u0437\u0432\u0435\u0441\u0442\u043d\u044b\u0439 \u043d\u0435\u0432\u0438\u0434\u0438\u043c\u043a\u0430</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u041d\u0415 \u0441\u043b\u0438\u0442\u043d\u043e \u0438\u043b\u0438 \u0440\u0430\u0437\u0434\u0435\u043b\u044c\u043d\u043e</b>."

        , "u0217nne01", "<br><i>\u041d\u0435 \u0445\u043e\u0440\u043e\u0448\u043e - \u043d\u0435\u0445\u043e\u0440\u043e\u0448\u043e</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> \u041d\u0415 \u0441\u043b\u0438\u0442\u043d\u043e \u0438\u043b\u0438 \u0440\u0430\u0437\u0434\u0435\u043b\u044c\u043d\u043e</b>."
        , "u0217nne02", "<br><i>\u041d\u0435\u0431\u0435\u0437\u044b\u0437\u0432\u0435\u0441\u0442\u043d\u044b\u0439 \u043d\u0435\u0432\u0438\u0434\u0438\u043c\u043a\u0430</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u041d\u0415 \u0441\u043b\u0438\u0442\u043d\u043e \u0438\u043b\u0438 \u0440\u0430\u0437\u0434\u0435\u043b\u044c\u043d\u043e</b>."
        , "u0216nne03", "<br><i>\u041d\u0435\u043e\u0441\u043c\u043e\u0442\u0440\u0438\u0442\u0435\u043b\u044c\u043d\u044b\u0435 \u043f\u043e\u0441\u0442\u0443\u043f\u043a\u0438</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> \u041d\u0415 \u0441\u043b\u0438\u0442\u043d\u043e \u0438\u043b\u0438 \u0440\u0430\u0437\u0434\u0435\u043b\u044c\u043d\u043e</b>."
        , "u0216nne04", "<br><i>\u041f\u0440\u0430\u0432\u0434\u0430, \u043e\u043d \u043d\u0435\u043a\u0440\u0430\u0441\u0438\u0432</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> \u041d\u0415 \u0441\u043b\u0438\u0442\u043d\u043e \u0438\u043b\u0438 \u0440\u0430\u0437\u0434\u0435\u043b\u044c\u043d\u043e</b>."

        , "u0218nne01", "<br><i>\u0420\u0435\u043a\u0430 \u0431\u044b\u043b\u0430 \u043d\u0435\u0448\u0438\u0440\u043e\u043a\u0430\u044f</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u041d\u0415 \u0441\u043b\u0438\u0442\u043d\u043e \u0438\u043b\u0438 \u0440\u0430\u0437\u0434\u0435\u043b\u044c\u043d\u043e</b>."
        , "u0219nne01", "<br><i>\u0414\u0430\u043b\u0435\u043a\u043e \u043d\u0435 \u0434\u043e\u0441\u0442\u0430\u0442\u043e\u0447\u043d\u043e</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u041d\u0415 \u0441\u043b\u0438\u0442\u043d\u043e \u0438\u043b\u0438 \u0440\u0430\u0437\u0434\u0435\u043b\u044c\u043d\u043e</b>."

        , "u0432nine02", "<br><i>\u041d\u0438 \u0447\u0438\u0442\u0430\u0442\u044c, \u043d\u0438 \u043f\u0438\u0441\u0430\u0442\u044c</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u0427\u0430\u0441\u0442\u0438\u0446\u044b \u041d\u0415 \u0438 \u041d\u0418</b>."
        , "u0432nine01", "<br><i>\u041d\u0435 \u0432\u0438\u0434\u043d\u043e \u043d\u0438 \u0434\u0443\u0448\u0438</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> \u0427\u0430\u0441\u0442\u0438\u0446\u044b \u041d\u0415 \u0438 \u041d\u0418</b>."
        , "u0434neni02", "<br><i>\u041a\u0430\u043a \u043c\u044b \u043d\u0438 \u0431\u0438\u043b\u0438\u0441\u044c</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> \u0427\u0430\u0441\u0442\u0438\u0446\u044b \u041d\u0415 \u0438 \u041d\u0418</b>."
        , "u0434neni01", "<br><i>\u041a\u0430\u043a \u043d\u0438 \u0436\u0430\u043b\u044c</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u0427\u0430\u0441\u0442\u0438\u0446\u044b \u041d\u0415 \u0438 \u041d\u0418</b>."
        , "u0434neni03", "<br><i>\u041d\u0438 \u0431\u043e\u0436\u0435 \u043c\u043e\u0439</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u0427\u0430\u0441\u0442\u0438\u0446\u044b \u041d\u0415 \u0438 \u041d\u0418</b>."

        , "u0435kor02", "<br><i>\u0420\u043e\u0441\u0442\u043e\u0432\u0449\u0438\u043a \u0432 \u0432\u043e\u0437\u0440\u0430\u0441\u0442\u0435</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> \u041a\u043e\u0440\u043d\u0438 \u0441 \u0447\u0435\u0440\u0435\u0434\u043e\u0432\u0430\u043d\u0438\u0435\u043c</b>."
        , "u0435kor01", "<br><i>\u0417\u0430\u0433\u043e\u0440\u0435\u043b\u044b\u0439 \u0437\u0430\u0433\u0430\u0440</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u041a\u043e\u0440\u043d\u0438 \u0441 \u0447\u0435\u0440\u0435\u0434\u043e\u0432\u0430\u043d\u0438\u0435\u043c</b>."
        , "u0435kor03", "<br><i>\u041e\u0431\u0436\u0438\u0433\u0430\u0442\u044c \u0433\u043e\u0440\u0448\u043a\u0438</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> \u041a\u043e\u0440\u043d\u0438 \u0441 \u0447\u0435\u0440\u0435\u0434\u043e\u0432\u0430\u043d\u0438\u0435\u043c</b>."

        , "u0537sz02", "<br><i>\u0421\u0434\u0435\u043b\u0430\u043d\u043e \u0437\u0434\u0435\u0441\u044c</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u041f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0438</b>."
        , "u0537sz01", "<br><i>\u0420\u0430\u0437\u0433\u0440\u0443\u0437\u043a\u0430 \u0440\u0430\u0441\u0442\u0430\u043c\u043e\u0436\u043a\u0430</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u041f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0438</b>."
        , "u0538pre02", "<br><i>\u041d\u0435\u043f\u0440\u0435\u043c\u0435\u043d\u043d\u043e \u043f\u0440\u0438\u0443\u043c\u0435\u043d\u044c\u0448\u0438\u0442\u044c</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u041f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0438</b>."
        , "u0538pre01", "<br><i>\u041f\u0440\u0438\u0432\u0435\u0442</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> </b>."
        , "u0540prko03", "<br><i>\u041f\u043e\u0434\u0434\u0435\u0440\u0436\u0438\u0432\u0430\u0442\u044c \u043a\u043e\u043d\u0442\u0440\u0440\u0435\u0432\u043e\u043b\u044e\u0446\u0438\u044e</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u0421\u0442\u044b\u043a \u043f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0438 \u0438 \u043a\u043e\u0440\u043d\u044f</b>."
        , "u0540prko02", "<br><i>\u041e\u0431\u044b\u0433\u0440\u0430\u0442\u044c \u0434\u0435\u0437\u0438\u043d\u0444\u043e\u0440\u043c\u0430\u0446\u0438\u044e</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> \u0421\u0442\u044b\u043a \u043f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0438 \u0438 \u043a\u043e\u0440\u043d\u044f</b>."
        , "u0540prko01", "<br><i>\u0412\u0437\u044a\u0435\u0440\u043e\u0448\u0435\u043d\u043d\u044b\u0439 \u0441\u0443\u0431\u044a\u0435\u043a\u0442</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u0421\u0442\u044b\u043a \u043f\u0440\u0438\u0441\u0442\u0430\u0432\u043a\u0438 \u0438 \u043a\u043e\u0440\u043d\u044f</b>."

        , "u0751ikek01", "<br><i>\u041a\u043b\u044e\u0447\u0438\u043a \u0437\u0430\u043c\u043e\u0447\u0435\u043a</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u0421\u0443\u0444\u0444\u0438\u043a\u0441\u044b</b>."
        , "u0638chik01", "<br><i>\u041e\u0431\u044a\u0435\u0437\u0434\u0447\u0438\u043a \u043f\u0440\u043e\u0446\u0435\u043d\u0442\u0449\u0438\u043a</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u0421\u0443\u0444\u0444\u0438\u043a\u0441\u044b</b>."
        , "u0649sky01", "<br><i>\u0428\u0432\u0435\u0434\u0441\u043a\u0438\u0439 \u0440\u044b\u0431\u0430\u0446\u043a\u0438\u0439</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u0421\u0443\u0444\u0444\u0438\u043a\u0441\u044b</b>."
        , "u0754nnsf01", "<br><i>\u041f\u043e\u0441\u0435\u044f\u043d\u043d\u044b\u0439 \u043d\u0430\u043c\u0430\u0301\u0441\u043b\u0435\u043d\u043d\u044b\u0439</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u0421\u0443\u0444\u0444\u0438\u043a\u0441\u044b</b>."

        , "u0859esh02", "<br><i>\u041f\u043e\u043b\u043e\u0436\u0438\u043c \u0438 \u043b\u044f\u0436\u0435\u043c</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u0421\u043f\u0440\u044f\u0436\u0435\u043d\u0438\u0435 \u0433\u043b\u0430\u0433\u043e\u043b\u043e\u0432</b>."
        , "u0859esh01", "<br><i>\u0421\u043c\u043e\u0442\u0440\u0438\u0448\u044c \u0438 \u043f\u043b\u0430\u0447\u0435\u0448\u044c</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u0413\u043b\u0430\u0441\u043d\u044b\u0435 \u0432 \u043e\u043a\u043e\u043d\u0447\u0430\u043d\u0438\u044f\u0445 \u0433\u043b\u0430\u0433\u043e\u043b\u043e\u0432 \u0438 \u0432 \u0441\u0443\u0444\u0444\u0438\u043a\u0441\u0430\u0445 \u043f\u0440\u0438\u0447\u0430\u0441\u0442\u0438\u0439</b>."
        , "u0859esh03", "<br><i>\u041d\u0430 \u0434\u0432\u043e\u0440\u0435 \u0432\u043e\u0435\u0442</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u0413\u043b\u0430\u0441\u043d\u044b\u0435 \u0432 \u043e\u043a\u043e\u043d\u0447\u0430\u043d\u0438\u044f\u0445 \u0433\u043b\u0430\u0433\u043e\u043b\u043e\u0432 \u0438 \u0432 \u0441\u0443\u0444\u0444\u0438\u043a\u0441\u0430\u0445 \u043f\u0440\u0438\u0447\u0430\u0441\u0442\u0438\u0439</b>."

        , "u0966pod01", "<br><i>\u041f\u043e-\u0432\u0438\u0434\u0438\u043c\u043e\u043c\u0443</i>. <br>\u0422\u0435\u043c\u0430: <b a=Dg> \u0414\u0435\u0444\u0438\u0441\u043d\u043e\u0435 \u043d\u0430\u043f\u0438\u0441\u0430\u043d\u0438\u0435</b>."
        , "u0966pod02", "<br><i>\u0412\u043e-\u043f\u0435\u0440\u0432\u044b\u0445</i>. <br>\u0422\u0435\u043c\u0430: <b a=Rr> \u0414\u0435\u0444\u0438\u0441\u043d\u043e\u0435 \u043d\u0430\u043f\u0438\u0441\u0430\u043d\u0438\u0435</b>."
        , "u0968pol01", "<br><i>\u041f\u043e\u043b-\u043b\u0438\u043c\u043e\u043d\u0430</i>. <br>\u0422\u0435\u043c\u0430: <b a=Vk> \u0414\u0435\u0444\u0438\u0441\u043d\u043e\u0435 \u043d\u0430\u043f\u0438\u0441\u0430\u043d\u0438\u0435</b>."
        , "u0968pol02", "<br><i>\u041f\u043e\u043b \u0440\u0430\u0431\u043e\u0447\u0435\u0433\u043e</i> \u0434\u043d\u044f. <br>\u0422\u0435\u043c\u0430: <b a=Dg> </b>."
       } ;

    /**
     * Written by get_ocenka (2, 4, 5, 6, 7, 8, 9 or 10) and read by the ifOcenka commands; being
     * static it keeps its value between runs, so an ifOcenka test placed before get_ocenka in a
     * script sees the previous result, or 6 before any.
     */
    private static int grade = 6;

    /**
     * Emits the text slot of the current pair unchanged inside <yttss>; it does not move
     * currentIndex.
     */
    private static String get0(){
        String rez = "";
        rez = "<yttss>"+ lessonText[currentIndex*2 ] + "</yttss>";
        return rez;
    }

    private static String get1(){
        int i, j, variant;
        String rez = "";
        i=0; j=0;
        // The current pair is itself a get1 pair, so the loop counts at least one; j ends as the
        // length of the run of consecutive get1 commands, and a non-get1 pair must follow the run
        // inside the array for the lookup to stay in range.
        String st = lessonText[currentIndex*2+1];
        while(st.indexOf("get1") == 0) {
            j++;
            st = lessonText[(currentIndex + j) * 2 + 1];
        }
        // cycle through the j alternatives, then skip all of them
        i = lessonStates[currentIndex] + 1;
        variant = 0;
        // Rotation with j = 3 alternatives: a stored state of 0 gives i = 1 and shows the second
        // pair, state 1 shows the third, and state 2 gives i = 3, which is not below j, so it
        // wraps to variant 0. With a state of 0 or more, a run of one pair always shows variant 0.
        if(j>i)
            variant = i;
        rez = lessonText[(currentIndex + variant)*2 ];
        // The chosen variant becomes the new state, so the next pass over this run with the same
        // state array moves one step on.
        lessonStates[currentIndex] = variant;
        j--;
        // Leaves currentIndex on the last pair of the run (j - 1 after the decrement);
        // get_function's own increment then steps past the whole run, so the other alternatives
        // are never executed as commands.
        currentIndex += j;
        rez = "<yttss>"+ rez + "</yttss>";
        return rez;
    }

    /**
     * Linear search over s_href_id2 in array order: the first id that s_url begins with supplies
     * the title entry. When nothing matches, the result is an empty <yttss></yttss> pair and
     * Anime00.i_oldTema keeps its earlier value.
     */
    private static String get_Tema(){
        int i, j;
        String rez = "";
        j =0;
        while(j*2 < s_href_id2.length){
            // indexOf == 0 makes this a prefix test, so s_url may carry anything after the id,
            // while an id found later in the url does not count.
            i = s_url.indexOf(s_href_id2[j*2]);
            if (i == 0 ) {
                rez = s_href_id2[2*j+1];
                // i_oldTema receives the pair number j, not the slot index 2j.
                Anime00.i_oldTema = j;
                break;
            }
            j++;
        }
        rez = "<yttss>"+ rez + "</yttss>";
        return rez;
    }

    /**
     * Builds the goal line from MyDBAdapter.iRedBest: zero gets a fixed sentence, and any other
     * count is printed in red, followed by a noun whose ending depends on the count.
     */
    private static String zadacha1(){
        int i;
        String st;
        if(0 == MyDBAdapter.iRedBest)
            st = "<yttss><dt><i>Задача: не сделать</i>" +
                    "<dt><b a=Pl><font color=red>ни одной</font> ошибки! </b></yttss>";
        else {
            st = "<dt><yttss><i>Задача: сделать</i><b a=Pl> не более <font color=red>" +
                    MyDBAdapter.iRedBest + "</font>";
            // The last digit picks the ending: a 1 selects the inner else form unless the whole
            // count is exactly 11, and every other digit selects the outer form; e.g. 21 gives i =
            // 1 and the inner else form, while 11 and 7 get the outer one.
            i = MyDBAdapter.iRedBest % 10;
            if(1 == i ) {
                if(11 == MyDBAdapter.iRedBest)
                    st += " ошибок!</yttss></b>";
                else
                    st += " ошибки!</yttss></b>";
            } else
                st += " ошибок!</yttss></b>";
            st += "<dt>";
        }
        return st;
    }

    /**
     * Shows the best attempt's counts as "green : red", each number in its own colour, inside a
     * <dd> item.
     */
    private static String GreenRedBest(){
        String rez = "";
        rez = "<dd><font color=green>" + MyDBAdapter.iGreenBest + " : </font>";
        rez += "<font color=red>" + MyDBAdapter.iRedBest + "</font>";
        rez = "<yttss>"+ rez + "</yttss>";
        return rez;
    }

    /**
     * Same layout as GreenRedBest, but for the last attempt's counters.
     */
    private static String GreenRedLast(){
        String rez = "";
        rez = "<dd><font color=green>" + MyDBAdapter.iGreenLast + " : </font>";
        rez += "<font color=red>" + MyDBAdapter.iRedLast + "</font>";
        rez = "<yttss>"+ rez + "</yttss>";
        return rez;
    }

    /**
     * Handles conditional blocks. With flag true it returns an empty string and leaves
     * currentIndex alone, so get_function carries straight on into the block. With flag false it
     * skips forward to the matching endif, counting nesting in the text slots of the following
     * pairs, and returns an error string if it runs past the array.
     */
    static String ifSpring(boolean flag){
        int i;
        String rez = "";
        if(!flag ) {
            i = 0;
            // Markers are read from the text slot (even index), not the command slot, starting at
            // the pair right after the one holding the condition.
            String st = lessonText[(currentIndex + 1) * 2];
            int j = 1;
            // i is the nesting depth: each text starting with "if" lowers it and each starting
            // with "endif" raises it, and the loop ends once it rises above 0, at the endif
            // closing this block. E.g. the texts if, endif, endif after the condition give -1, 0,
            // 1, and the scan stops at the third.
            while (i <= 0) {

                if (st.indexOf("endif") == 0)
                    i++;
                if (st.indexOf("if") == 0)
                    i--;

                j++;
                // j already names the next pair to load; when that pair lies outside the array the
                // scan stops, reports the last text it saw and leaves currentIndex unchanged, so
                // get_function continues into the block.
                if (lessonText.length <= (currentIndex + j) * 2)
                {
                    rez = " Error if2: " + st;
                    break;

                }
                st = lessonText[(currentIndex + j) * 2];
            }
            if(0 == rez.length())
            {
                // On success j - 1 pairs are consumed, leaving currentIndex on the closing endif
                // pair; get_function's increment then moves past it, so that pair's command slot
                // is not executed. Example: endif in the very next pair gives j = 2 and advances
                // by 1.
                currentIndex += j - 1;
            }
        }
        return rez;
    }

    /**
     * Turns the last attempt's green and red counts into a displayed mark and sets grade. When
     * green is not above red, only grades 4 or 2 are possible; otherwise red counts of 0, 1 and 2
     * map straight to 10, 9 and 8, and larger counts are judged by their ratio to green.
     */
    private static String get_ocenka(){
        String st;
        grade = 6;
        if(MyDBAdapter.iGreenLast <= MyDBAdapter.iRedLast)
        {
            // Red at most twice green gives 4, anything above gives 2; e.g. 5 green and 8 red
            // gives 8 <= 10, so 4, while 3 green and 7 red gives 2. Zero of both also lands here
            // and gives 4.
            if(MyDBAdapter.iRedLast <= 2 * MyDBAdapter.iGreenLast)
            {
                grade = 4;
                st = "<font color=red>2 </font>(плохо)</b>";
            }
            else
            {
                grade = 2;
                st = "<font color=red>1 </font>(очень плохо)</b>";
            }
        }
        else
        {
            if(MyDBAdapter.iRedLast < 1)
            {
                grade = 10;
                st = "<font color=red>5 </font>(отлично)</b>";
            }
            else if(MyDBAdapter.iRedLast < 2)
            {
                grade = 9;
                st = "<font color=red>5- </font>(отлично)</b>";
            }
            else if( MyDBAdapter.iRedLast < 3)
            {
                grade = 8;
                st = "<font color=red>4+ </font>(хорошо)</b>";
            }
            else if( MyDBAdapter.iRedLast*13 <= 3*MyDBAdapter.iGreenLast)
            {
                grade = 8;
                st = "<font color=red>4+ </font>(хорошо)</b>";
            }
            else if( MyDBAdapter.iRedLast*12 <= 4*MyDBAdapter.iGreenLast)
            {
                grade = 7;
                st = "<font color=red>4 </font>(хорошо)</b>";
            }
            else if( MyDBAdapter.iRedLast*11 <= 5*MyDBAdapter.iGreenLast)
            {
                grade = 7;
                st = "<font color=red>4- </font>(хорошо)</b>";
            }
            else if( MyDBAdapter.iRedLast*10 <= 6*MyDBAdapter.iGreenLast)
            {
                grade = 6;
                st = "<font color=red>3 </font>(удовлетворительно)</b>";
            }
            else
            {
                grade = 5;
                st = "<font color=red>3- </font>(удовлетворительно)</b>";
            }
        }
        return "<yttss>"+ st + "</yttss>";
    }

    /**
     * Reports how the red count changed from iRedPreL to iRedLast. A drop is written as a positive
     * amount with a "fewer" phrase, and zero or a rise with a "more" phrase. The amount appears as
     * digits in <mark> and, in parentheses, as Utils02.getNum's result.
     */
    private static String get_oshibki(){
        int i, j;
        String rez = "";
        String st = "<b a=Dg>";
        i = MyDBAdapter.iRedLast - MyDBAdapter.iRedPreL;
        if( i < 0){
            j = -i;
            rez ="На <mark> "+ j +"</mark>";
            rez += " (" + Utils02.getNum(j) + ") ";
            // Counts 5 to 20 always take the plural ending, which keeps 11–14 out of the
            // last-digit rule; otherwise the last digit decides: 1 gives the first form, 2–4 the
            // second, anything else the plural. E.g. 3 and 22 give the second form, 12 and 25 the
            // plural.
            if(4 < j && j < 21)
                rez += " ошибок меньше,";
            else {
                i = j % 10;
                if (1 == i)
                    rez += " ошибку меньше,";

                else if (2 == i)
                    rez += " ошибки меньше,";

                else if (3 == i)
                    rez += " ошибки меньше,";

                else if (4 == i)
                    rez += " ошибки меньше,";

                else
                    rez += " ошибок меньше,";
            }
        }
        else{
            // An unchanged count also lands here and is reported as 0 more with the plural ending,
            // since 0 % 10 is 0.
            i = j = MyDBAdapter.iRedLast - MyDBAdapter.iRedPreL;
            st = "<b a=Dg>";
            rez = "На <mark> "+ i +"</mark> ";
            rez += " (" + Utils02.getNum(j) + ") ";
            if(4 < i && i < 21)
                rez +=" ошибок больше,";
            else {
                i = j % 10;
                if (1 == i )
                    rez += " ошибку больше,";
                else if (2 == i)
                    rez += " ошибки больше,";
                else if (3 == i)
                    rez += " ошибки больше,";
                else if (4 == i)
                    rez += " ошибки больше,";
                else
                    rez += " ошибок больше,";
            }

        }
        rez = "<dt>" + st + "<yttss>"+ rez + "</yttss>";
        return rez;
    }

    /**
     * Interprets pairs from currentIndex until the array ends or an endbegin command is met,
     * appending fragments in script order. Commands are matched by prefix (indexOf == 0) in the
     * order below, and an unrecognised command only advances to the next pair, so text slots reach
     * the output only through get0 or get1.
     */
    private static String get_function(){
        int n;
        String rez, st ;
        rez = "";

        // n counts whole pairs; integer division drops an odd trailing slot.
        n = lessonText.length/2;
        while(currentIndex < n) {
            st = lessonText[currentIndex * 2 + 1];
            if(st.indexOf("begin") == 0){
                // begin throws away everything produced so far, so only output after the last
                // begin is returned.
                rez = "";
            }
            else if(st.indexOf("get0") == 0){
                rez += get0();
            }
            else if(st.indexOf("get1") == 0){
                rez += get1();
            }
            else if(st.indexOf("get_Tema") == 0){
                rez += get_Tema();
            }
            else if(st.indexOf("if_TemaPovtor") == 0){
                rez += Anime00.if_TemaPovtor();
            }
            else if(st.indexOf("get_new_Tema") == 0){
                rez += Anime00.get_new_Tema();
            }
            else if(st.indexOf("GreenRedBest") == 0){
                rez += GreenRedBest();
            }
            else if(st.indexOf("GreenRedLast") == 0){
                rez += GreenRedLast();
            }
            else if(st.indexOf("zadacha1") == 0){
                rez += zadacha1();
            }
            else if(st.indexOf("zadacha2") == 0){
                rez += Anime00.zadacha2();
            }
            else if(st.indexOf("get_ocenka") == 0){
                rez += get_ocenka();
            }
            else if(st.indexOf("get_oshibki") == 0){
                rez += get_oshibki();
            }
            else if(st.indexOf("ifRedBest") == 0){
                // Each ifX command hands its condition to ifSpring: true enters the following
                // block, false skips it up to its endif. ifFirst holds when iRedPreL is -1, the
                // one value ifNoFirstBolshe2 rules out.
                rez += ifSpring(0 == MyDBAdapter.iRedBest);
            }
            else if(st.indexOf("ifLastBest") == 0){
                rez += ifSpring(!(0 == MyDBAdapter.iRedLast - MyDBAdapter.iRedBest));
            }
            else if(st.indexOf("ifFirst") == 0){
                rez += ifSpring(-1 == MyDBAdapter.iRedPreL);
            }
            else if(st.indexOf("ifOcenka4") == 0){
                // These read grade, so the script must run get_ocenka before them; ifOcenka4 holds
                // for both 4 and 2, the two grades the green-not-above-red branch produces.
                rez += ifSpring( 4 >= grade );
            }
            else if(st.indexOf("ifOcenka5") == 0){
                rez += ifSpring( 5 == grade );
            }
            else if(st.indexOf("ifOcenka6") == 0){
                rez += ifSpring( 6 == grade );
            }
            else if(st.indexOf("ifOcenka7") == 0){
                rez += ifSpring( 7 == grade );
            }
            else if(st.indexOf("ifOcenka8") == 0){
                rez += ifSpring( 8 == grade );
            }
            else if(st.indexOf("ifOcenka9") == 0){
                rez += ifSpring( 9 == grade );
            }
            else if(st.indexOf("ifOcenka10") == 0){
                rez += ifSpring( 10 == grade );
            }
            else if(st.indexOf("ifNoFirstMenshe1") == 0){
                // Holds for fewer red than the previous attempt together with a grade below 9;
                // ifNoFirstRavno1 below needs an unchanged, non-zero red count and a grade other
                // than 10.
                rez += ifSpring( 9 > grade  && 0 > (MyDBAdapter.iRedLast - MyDBAdapter.iRedPreL) );
            }
            else if(st.indexOf("ifNoFirstRavno1") == 0){
                rez += ifSpring( 10 != grade  && 0 == (MyDBAdapter.iRedLast - MyDBAdapter.iRedPreL) && 0 < MyDBAdapter.iRedLast);
            }
            else if(st.indexOf("ifNoFirstMenshe2") == 0){
                rez += ifSpring( 0 > (MyDBAdapter.iRedLast - MyDBAdapter.iRedPreL) );
            }
            else if(st.indexOf("ifNoFirstRavno2") == 0){
                rez += ifSpring( 0 == (MyDBAdapter.iRedLast - MyDBAdapter.iRedPreL) && 0 < MyDBAdapter.iRedLast);
            }
            else if(st.indexOf("ifNoFirstBolshe2") == 0){
                rez += ifSpring( 0 < (MyDBAdapter.iRedLast - MyDBAdapter.iRedPreL) && -1 < MyDBAdapter.iRedPreL);
            }

            else if(st.indexOf("endbegin") == 0){
                // Stops without the increment, leaving currentIndex on the endbegin pair.
                break;
            }

            // Helpers that consume several pairs (get1, ifSpring) leave currentIndex on the last
            // pair they used and rely on this increment to move past it.
            currentIndex++;
        }

        return rez;
    }

    /**
     * Runs Anime00.init(), then picks sa_L11/sa_L21 when iGreenLast is above -1 and sa_L12/sa_L22
     * otherwise, with i_stydno choosing the 1x or 2x family. It then stores the url and interprets
     * the script from pair 0.
     */
    static String get_text_forAnime3(String url_argv){
        String rez = "";
        Anime00.init();
        if(-1 < MyDBAdapter.iGreenLast) {
            if(i_stydno <= 0) {
                lessonText = Anime00.sa_L11;
                lessonStates = Anime00.ia_L11;
            }
            else  {
                lessonText = Anime00.sa_L21;
                lessonStates = Anime00.ia_L21;
            }
        }
        else {
            if(i_stydno <= 0) {
                lessonText = Anime00.sa_L12;
                lessonStates = Anime00.ia_L12;
            }
            else{
                lessonText = Anime00.sa_L22;
                lessonStates = Anime00.ia_L22;
            }
        }
        // Must be stored before get_function runs, since a get_Tema command reads it during
        // interpretation.
        s_url = url_argv;
        currentIndex = 0;
        rez = get_function();

        return rez;
    }

    /**
     * Same selection using the L13/L23 and L14/L24 arrays; it takes no url and leaves s_url
     * unchanged.
     */
    static String get_text_forAnime2(){
        String rez = "";
        Anime00.init();
        if(-1 < MyDBAdapter.iGreenLast) {
            if(i_stydno <= 0) {
                lessonText = Anime00.sa_L13;
                lessonStates = Anime00.ia_L13;
            }
            else{
                lessonText = Anime00.sa_L23;
                lessonStates = Anime00.ia_L23;
            }
        }
        else {
            if(i_stydno <= 0) {
                lessonText = Anime00.sa_L14;
                lessonStates = Anime00.ia_L14;
            }
            else{
                lessonText = Anime00.sa_L24;
                lessonStates = Anime00.ia_L24;
            }
        }
        // Restarted at 0 because the previous run leaves currentIndex wherever it stopped, on
        // endbegin or at the end of the array.
        currentIndex = 0;
        rez = get_function();

        return rez;
    }
}
