/*
 * Shows the exercise side of the app in one WebView, either a contents page or the current
 * exercise item, and turns taps on links in those pages into app actions. Link targets go through
 * mClient1, which records answers, speaks phrases, opens a topic through setWebView_begintest, or
 * passes rules, consultations and lessons to the second fragment. Progress lives in static
 * counters and template numbers shared with Shablon01 and Shablon03, and NumView redraws from
 * them. contentView must first run while the view exists, because it is where webView1 is found,
 * before NumView can load a page.
 */
package ru.syrelio.gramm;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public class FirstFragment extends Fragment {
    Context m_Context;

    /**
     * Any value other than 43 makes contentView load s_pcont_28.
     */
    public static int i_pcont2843 =28;//файл содержимого
    public static String s_pcont_28="file:///android_asset/www/pcontent_test1.htm";
    public static String s_pcont_43="file:///android_asset/www/pcontent_test2.htm";
    /**
     * True while the contents page is shown; MainActivity's back handling reads it to decide
     * whether back returns to the contents.
     */
    public static boolean bOglavlenie=true;//верхнее содержание
    public static int i_select_vkladka;//выбранная тема

    public static int i_shablon_22 = 1;//текущий шаблон
    /**
     * Index of the next item in a template 1 or 2 exercise; it is reset only when Shablon01.set
     * returns true.
     */
    private static int iNum_1;//счетчик при результатах для шаблона 1,2
    private static int iNum_3;//счетчик при результатах для шаблона 3
    /**
     * Template of the page last loaded by NumView; answers are recorded against this template, not
     * against i_shablon_22.
     */
    private static int i_aktual_shablon = 1;//последний показанный шаблон

    WebView webView1;
    private WebViewClient mClient1 = new WebViewClient()
    {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {

            // Links are read as the text after '#', or as the whole URL when there is none, and
            // then URI-decoded; a '#' at position 0 does not count as a separator. Returning true
            // keeps the WebView from loading the link, and only text that matches no prefix
            // reaches the final false, which lets it load.
            int index = url.indexOf('#');
            String utf81 = "";
            if (index > 0) {
                utf81 = url.substring(index + 1);
                utf81 = Uri.decode(utf81);
            }else
                utf81 = Uri.decode(url);

            // проверка ответов
            boolean bRzt = utf81.indexOf("1") == 0;//в правильный ответ
            // Text starting with "1" or "2" is an answer, with "1" meaning correct; this check
            // runs first, so such text is never tried against the other prefixes.
            bRzt = utf81.indexOf("2") == 0 || bRzt;

            if (bRzt) {
                //правильный ответ начинается с 1
                bRzt = utf81.indexOf("1") == 0;

                // The stored script scrolls the next page back to the position taken from the link
                // text.
                Utils01arr.s_Script_vybor = "<script>window.scrollTo(0," + Utils01arr.getScrollTo(utf81) + ")</script>";//для результатов
                if (i_aktual_shablon < 3) {
                    Shablon01.setbRzt(iNum_1, bRzt);
                    iNum_1++;
                }

                if (3 == i_aktual_shablon) {
                    Shablon03.setbRzt(iNum_3, bRzt);//для результатов
                    iNum_3++;
                }

                // Pointing the shown template back at the one that was answered lets NumView
                // redraw that exercise with the advanced counter.
                i_shablon_22 = i_aktual_shablon;
                //и показать
                NumView();
                return true;
            }
            //озвучка фразы
            if (utf81.indexOf("ttss") == 0) {
                if (MainActivity.s_bVsluch.indexOf("Y") == 0) {
                    String utf8tts = utf81.substring(4);
                    // Only text longer than three characters after the "ttss" prefix is queued;
                    // for "ttssabc" the phrase "abc" is too short, so nothing is spoken, but the
                    // link is still consumed.
                    if (3 < utf8tts.length())
                        MainActivity.tts_Ru.speak(utf8tts, TextToSpeech.QUEUE_ADD, null);
                }
                return true;//не грузить
            }
            //если начинается с u
            if (utf81.indexOf("u") == 0) {
                int i_select_tema = Utils01arr.get_num_from_s_href_id(utf81);

                // A negative index means no topic matched, so the text falls through to the later
                // prefix checks.
                if (-1 < i_select_tema) {
                    Anime01.i_stydno--;
                    i_select_vkladka = i_select_tema;
                    setWebView_begintest(i_select_vkladka, utf81);//Установка для выбранной текущей вкладки
                    int index2 =utf81.indexOf(";");
                    if (index2 > 0) {
                        // Two characters before the ';' are dropped; for "u12ab;x" the ';' is at 5
                        // and the theory key passed on is "u12".
                        String s_theory = utf81.substring(0, index2 - 2);
                        MainActivity.fragment2.Bb_theoryView(s_theory);
                    }

                    return true;//не грузить
                }
            }

            if (utf81.indexOf("stydno") == 0) {
                // Setting this to 5 here, while the other actions lower it by one, gives Anime01 a
                // countdown of later actions.
                Anime01.i_stydno = 5;
                return true;//не грузить
            }

            //содержимое
            if (utf81.indexOf("pcontent") == 0) {
                contentView();

                Anime01.i_stydno--;

                return true;//не грузить
            }

            //Консультация
            if (utf81.indexOf("j") == 0) {
                int i_jProsto = utf81.indexOf(";");
                // Only text with a ';' after the first character goes to the consultation; other
                // text is consumed without effect.
                if (i_jProsto > 0) {
                    MainActivity.fragment2.Consult(utf81);
                }
                return true;//не грузить
            }

            //Урок
            if (utf81.indexOf("h") == 0) {
                // The leading "h" is stripped so that Lesson41 receives only the lesson key.
                utf81 = utf81.substring(1);
                MainActivity.fragment2.Lesson41(utf81);
                return true;//не грузить
            }

            return false;
        }
    };

    /**
     * Tells ConfigurationChangedView which page to redraw: true for an exercise item, false for
     * the contents.
     */
    boolean b_NumView = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        return inflater.inflate(R.layout.fragment_first, container, false);
    }
    //когда просто выбрали Раздел1
    public void setMyWebView(Context context){
        // The context is kept for HTML building in contentView and NumView, so this must run
        // before either of them.
        m_Context = context;
        contentView();
    }
    //onConfigurationChanged
    public void ConfigurationChangedView(){

        if(b_NumView)//::true - NumView();//false - contentView();
            NumView();
        else
            contentView();
    }


    //оглавление
    public void contentView(){
        b_NumView = false;

        String contentDoc = "";

        if (43==FirstFragment.i_pcont2843) {
            contentDoc+= Utils03css.get_WBdysign32url(s_pcont_43, m_Context
                    , MainActivity.sColorFon, MainActivity.iFontSizeUpr);//фоновый цвет
        } else {
            contentDoc+= Utils03css.get_WBdysign32url(s_pcont_28, m_Context
                    , MainActivity.sColorFon, MainActivity.iFontSizeUpr);//фоновый цвет
        }

        contentDoc = Utils03css.set_3_5_Script_oglavlenie(Utils01arr.set_3_5_RedGreen(contentDoc));
        View v = getView();
        // Without a view nothing is loaded and bOglavlenie keeps its old value, although b_NumView
        // has already been set to false.
        if (null != v) {
            bOglavlenie=true;
            webView1 = v.findViewById(R.id.web_view1);

            // The asset base URL lets relative links and resources in the generated HTML resolve
            // from the www asset folder.
            webView1.loadDataWithBaseURL("file:///android_asset/www/oporaupr.htm"
                    ,contentDoc, "text/html", "utf-8",null);
            webView1.setWebViewClient(mClient1);
            webView1.getSettings().setJavaScriptEnabled(true);
            String s_title;
            // Letters are tried in the order W, B, G; the default "B.htm" gives black, and a value
            // containing none of them leaves the background unchanged.
            if(MainActivity.sColorFon.indexOf('W')>=0) {
                webView1.setBackgroundColor(Color.WHITE);//фоновый цвет WebView
            }
            else if(MainActivity.sColorFon.indexOf('B')>=0) {
                webView1.setBackgroundColor(Color.BLACK);//фоновый цвет WebView
            }
            else if(MainActivity.sColorFon.indexOf('G')>=0) {
                webView1.setBackgroundColor(Color.LTGRAY);//фоновый цвет WebView
            }
            s_title = getString(R.string.title_section1);
            MainActivity.tabLayout.getTabAt(0).setText(s_title);
            s_title = getString(R.string.menu300);
            MainActivity.tabLayout.getTabAt(1).setText(s_title);
        }
    }

    //для выбранной темы начинаем учиться
    private void setWebView_begintest(int iSection, String s_highLight)
    {
        // i_border holds one triple per section: first item, end item and template number. For
        // section 2 the reads are at 6, 7 and 8; if the array has only 6 entries, the start drops
        // to 3 and entries 3, 4 and 5 are read, so an out-of-range section uses the last triple.
        int iBeg = iSection * 3;
        if(Utils01arr.i_border.length <= iBeg)
            iBeg = Utils01arr.i_border.length - 3;
        int iBegin = Utils01arr.i_border[iBeg];

        if(Utils01arr.i_border.length <= (iBeg+1))
            iBeg = Utils01arr.i_border.length - 2;
        else iBeg++;
        int iEnd = Utils01arr.i_border[iBeg];

        if(Utils01arr.i_border.length <= (iBeg+1))
            iBeg = Utils01arr.i_border.length - 1;
        else iBeg++;
        int i_shablon = Utils01arr.i_border[iBeg];


        String s_exercise;
        // s_href_id holds two entries per section, and the second is the exercise name; if it is
        // missing, a fixed name is used.
        if(iSection*2+1 < Utils01arr.s_href_id.length)
            s_exercise = Utils01arr.s_href_id[iSection*2+1];
        else s_exercise = "упражнение";

        // Counters reset only when set returns true, so reopening an exercise for which set
        // returns false keeps its position.
        if (i_shablon< 3)
            if (Shablon01.set(iBegin,iEnd,s_highLight,s_exercise,i_shablon))
                iNum_1 = 0;
        if (3 == i_shablon)
            if (Shablon03.set(iBegin,iEnd,s_highLight,s_exercise))
                iNum_3 = 0;

        i_shablon_22 = i_shablon;
        NumView();
    }


    //Визуализация текущего номера
    public void NumView() {
        b_NumView = true;
        bOglavlenie = false;
        String NumDoc;
        String s_Shablon = "";
        // Templates 1 and 2 share Shablon01 and template 3 uses Shablon03; any other number gives
        // an empty page, which is not loaded.
        if (i_shablon_22 < 3) {
            s_Shablon = Shablon01.s_url;
            NumDoc = Shablon01.setWebView(iNum_1, m_Context,i_shablon_22);
        } else NumDoc = "";
        if (3 == i_shablon_22) {
            s_Shablon = Shablon03.s_url;
            NumDoc = Shablon03.setWebView(iNum_3, m_Context);
        }

        // Only a non-empty page updates i_aktual_shablon, so answers keep going to the template
        // last actually shown.
        if (NumDoc.length() > 0) {
            i_aktual_shablon = i_shablon_22;
            webView1.loadDataWithBaseURL("file:///android_asset/www/oporaupr.htm"
                    , NumDoc, "text/html", "utf-8", null);
        }

        // The tab title is updated even when no page was loaded; in that case the paragraph is
        // taken from an empty string.
        s_Shablon = getString(R.string.title_sec1) + " " + Utils01arr.get_s_paragraf_from_test(s_Shablon);
        MainActivity.tabLayout.getTabAt(0).setText(s_Shablon);
    }

    //Визуализация после 2389 или 240(;начать)
    public void NumViewForTest(int iAddShablon, int iRezInd, boolean bRzt)
    {
        //240: все результаты шаблона
        if (240 == iAddShablon) {
            // With code 240, every item of the current template gets the same result and the
            // counter moves to the last item.
            if (i_shablon_22 < 3) {
                for (int i = 0; i < Shablon01.i_maxTabl; i++) {
                    Shablon01.setbRzt(i, bRzt);
                }
                iNum_1 = Shablon01.i_maxTabl - 1;////для NumView
            }
            if (3 == i_shablon_22) {
                for (int i = 0; i < (Shablon03.i_end - Shablon03.i_begin); i++) {
                    Shablon03.setbRzt(i, bRzt);
                }
                iNum_3 = (Shablon03.i_end - Shablon03.i_begin) - 1;
            }

            NumView();
            return;
        }

        //2389: результат одного номера
        if (2389 == iAddShablon) {
            if (i_shablon_22 < 3) {
                // With code 2389, one item is recorded and the counter moves to the next item; the
                // last item is never recorded. With i_maxTabl 10, index 8 sets item 8 and moves to
                // 9, while index 9 changes nothing, although NumView still redraws.
                if (iRezInd < (Shablon01.i_maxTabl - 1)) {
                    Shablon01.setbRzt(iRezInd, bRzt);//для результатов
                    iNum_1 = iRezInd+1;////для NumView
                }
            }
            if (3 == i_shablon_22) {
                if (iRezInd < (Shablon03.i_end - Shablon03.i_begin - 1)) {
                    Shablon03.setbRzt(iRezInd, bRzt);//для результатов
                    iNum_3 = iRezInd+1;////для NumView
                }
            }

            NumView();
            return;
        }



    }

    public void setGone()
    {
        View view = getView();
        // The view is null before onCreateView and after the view is destroyed, so visibility
        // changes are skipped then.
        if (view != null)
            view.setVisibility(View.GONE);

    }
    public void setVisible()
    {
        View view = getView();
        if (view != null)
            view.setVisibility(View.VISIBLE);
    }

}
