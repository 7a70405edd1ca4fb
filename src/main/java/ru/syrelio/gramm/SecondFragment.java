/*
 * Runs the app's second tab: a WebView showing theory contents, rule pages, consultations and
 * lessons, built as HTML strings by helper classes and loaded against the asset page oporaupr.htm.
 * Taps on links go through mClient2, which dispatches on a prefix of the decoded URL to the view
 * methods below or to other tabs. webView2 is assigned only in contentView when the fragment's
 * view exists, so contentView or contentView0 must run before Consult, Lesson41 or Bb_theoryView.
 * The fragment reads and drives static state in MainActivity, such as tabLayout, the other
 * fragments, the color setting and the speech engine.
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

public class SecondFragment extends Fragment {

    WebView webView2;

    Context m_Context;

    /**
     * Shared by all instances: true means the contents page was shown last, otherwise
     * s_content_or_Bb holds the rule id that view_content_or_Bb redraws.
     */
    static private boolean b_content_or_Bb = true;
    static private String s_content_or_Bb = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_second, container, false);
    }

    /**    Консультация по вопросу; при суффиксе "k" результат в третьей вкладке
     */
    void Consult(String sinput) {
        // Input is "id;suffix": the id goes to Shablon21, and a suffix starting with "k" refreshes
        // and selects the third tab, with "k1" or "k2" first setting Shablon22's flag; any other
        // suffix selects the second tab. No ";", or one at position 0, does nothing.
        int itire = sinput.indexOf(";");
        if (itire <= 0) {
            return;
        }
        Shablon21.set(sinput.substring(0,itire));
        String scontent = Shablon21.setWebView(m_Context);
        // An empty page leaves the WebView and title as they were, but the tab is still switched
        // below.
        if (scontent.length() > 0) {
            webView2.loadDataWithBaseURL("file:///android_asset/www/oporaupr.htm", scontent, "text/html", "utf-8", null);
            String s_url = getString(R.string.title_sec4);
            MainActivity.tabLayout.getTabAt(1).setText(s_url);
        }
        sinput = sinput.substring(itire+1);
        if (sinput.indexOf("k")==0) {
            if (sinput.indexOf("k1")==0) {
                Shablon22.b_nagradnoy_interface = true;
            }
            if (sinput.indexOf("k2")==0) {
                Shablon22.b_nagradnoy_interface = false;
            }
            MainActivity.fragment3.setMyWebView();
            if (2 != MainActivity.mSelectedPosition) {
                MainActivity.tabLayout.getTabAt(2).select();
            }
        }
        else if (1 != MainActivity.mSelectedPosition) {
            MainActivity.tabLayout.getTabAt(1).select();
        }
    }

    /**    Вызов урока, результат во второй вкладке
     */
    void Lesson41(String sLessonId) {
        String scontent = lesson4.setWebView4(m_Context, sLessonId);
        // An empty lesson changes nothing and does not switch tabs.
        if (scontent.length() <= 0) {
            return;
        }
        if (scontent.length() > 0) {
            webView2.loadDataWithBaseURL("file:///android_asset/www/oporaupr.htm", scontent, "text/html", "utf-8", null);
            String s_url = getString(R.string.title_sec4);
            MainActivity.tabLayout.getTabAt(1).setText(s_url);
        }
        if (1 != MainActivity.mSelectedPosition) {
            MainActivity.tabLayout.getTabAt(1).select();
        }
    }

    /**    Теоретический материал во второй вкладке
     */
    void Bb_theoryView(String sinput) {
        // Only ids starting with "u" are shown, and anything from "CONS" on is cut, so "u12CONS3"
        // loads u12.htm. The id is remembered for view_content_or_Bb and the close link; the tab
        // is not switched here.
        if (sinput.indexOf("u")!=0) {
            return;
        }
        int i_s = sinput.indexOf("CONS");
        if (i_s > 0) {
            sinput = sinput.substring(0,i_s);
        }
        s_content_or_Bb = sinput;
        b_content_or_Bb = false;
        String s_get = Utils03css.get_WBdysign32url("file:///android_asset/www/" + sinput + ".htm",
                m_Context, MainActivity.sColorFon, MainActivity.iFontSizePrav);
        webView2.loadDataWithBaseURL("file:///android_asset/www/oporaupr.htm", s_get, "text/html", "utf-8", null);
        String s_url = getString(R.string.title_sec2) + " " + Utils01arr.get_s_paragraf_from_rules(sinput);
        MainActivity.tabLayout.getTabAt(1).setText(s_url);
    }

    public void contentView0(Context mycontext,String url) {
        m_Context = mycontext;
        contentView(url);
    }

    /**    Содержание теории во второй вкладке
     */
    public void contentView(String url) {
        b_content_or_Bb = true;
        String webUrlContent = "file:///android_asset/www/"+url;
        String s = Utils03css.get_WBdysign32url(webUrlContent, m_Context,
                MainActivity.sColorFon, MainActivity.iFontSizePrav);
        final View view = getView();
        if (view != null) {
            webView2 = view.findViewById(R.id.web_view2);
            // The base URL places the page in the asset www folder, so relative links and styles
            // in the HTML resolve there.
            webView2.loadDataWithBaseURL("file:///android_asset/www/oporaupr.htm", s, "text/html", "utf-8", null);
            webView2.setWebViewClient(mClient2);
            webView2.getSettings().setJavaScriptEnabled(true);
            String str = MainActivity.sColorFon;
            // The first of 'W', 'B', 'G' found in the color setting wins; with none the background
            // is left as it is.
            if (str.indexOf('W') >= 0) {
                webView2.setBackgroundColor(Color.WHITE);
            } else if (str.indexOf('B') >= 0) {
                webView2.setBackgroundColor(Color.BLACK);
            } else if (str.indexOf('G') >= 0) {
                webView2.setBackgroundColor(Color.LTGRAY);
            }
            String s_title = getString(R.string.menu300);
            MainActivity.tabLayout.getTabAt(1).setText(s_title);
        }
        // The title is set even when the view does not exist yet.
        String s_title = getString(R.string.menu300);
        MainActivity.tabLayout.getTabAt(1).setText(s_title);
    }

    public void view_content_or_Bb() {
        if (b_content_or_Bb) {
            contentView("pcontent_rules.htm");
        } else {
            Bb_theoryView(s_content_or_Bb);
        }
    }

    public void setGone() {
        final View view = getView();
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public void setVisible() {
        final View view = getView();
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    private WebViewClient mClient2 = new WebViewClient() {

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            // Only the part after a '#' at position 1 or later is routed, URL-decoded; every
            // branch returns true, so the WebView never loads a tapped link itself.
            int idi = url.indexOf('#');
            if (idi > 0) {
                url = url.substring(idi+1);
            }
            url = Uri.decode(url);
            // Text after the four-character prefix is queued for speech only when MainActivity's
            // voice setting starts with "Y"; the tap is consumed either way.
            if (url.indexOf("ttss") == 0) {
                if (MainActivity.s_bVsluch.indexOf("Y") == 0) {
                    String sSpeak = url.substring(4);
                    MainActivity.tts_Ru.speak(sSpeak, TextToSpeech.QUEUE_ADD, null);
                }
                return true;
            }
            // The name before ";" picks the page, so "content2;x" opens content2.htm; without ";"
            // content1.htm is shown.
            if (url.indexOf("content") == 0) {
                idi = url.indexOf(";");
                String sResult = "content1.htm";
                if (idi > 0) {
                    sResult = url.substring(0,idi) + ".htm";
                }
                contentView(sResult);
                return true;
            }
            if (url.indexOf("u") == 0) {
                Bb_theoryView(url);
                return true;
            }
            // Only links with a ";" after the leading "j" reach Consult.
            if (url.indexOf("j") == 0) {
                if (url.indexOf(";") > 0) {
                    Consult(url);
                }
                return true;
            }

            if (url.indexOf("stydno") == 0) {
                // Sets the shared Anime01 counter to 4; the pcontent link below lowers it by one.
                Anime01.i_stydno = 4;
                return true;
            }
            // Redraws the remembered rule page, then returns to the first tab.
            if (url.indexOf("close") == 0) {
                Bb_theoryView(s_content_or_Bb);
                MainActivity.tabLayout.getTabAt(0).select();
                return true;
            }
            if (url.indexOf("pcontent") == 0) {
                MainActivity.fragment1.contentView();
                MainActivity.tabLayout.getTabAt(0).select();
                Anime01.i_stydno--;
                return true;
            }
            // Selects the first tab; unknown prefixes fall through and are only consumed.
            if (url.indexOf("0000") == 0) {
                MainActivity.tabLayout.getTabAt(0).select();
            }
            return true;
        }
    };

}
