/*
 * Shows the settings page in a WebView and applies the choices made on it. setMyWebView0 stores
 * the context and calls setMyWebView, which rebuilds the HTML from Shablon22.setWebView5 and
 * reloads it. The WebViewClient catches link clicks and reads the setNNN=value command after '#'.
 * It updates static state in MainActivity, Utils02, Utils01arr, FirstFragment and Shablon22, then
 * redraws this page and, where the setting affects them, refreshes fragment1 and fragment2.
 */
package ru.syrelio.gramm;

import android.content.Context;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

public class ThirdFragment extends Fragment {
    /**
     * Set by setMyWebView0; a direct call to setMyWebView reuses the last stored value.
     */
    Context m_Context;
    WebView webView3;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_third, container, false);
    }

    public void setMyWebView0(Context con) {
        m_Context = con;
        setMyWebView();
    }

    public void setMyWebView() {

        final View view = getView();
        // Before onCreateView, or after the view is destroyed, there is nothing to load into, so
        // the call does nothing.
        if (view == null) {
            return;
        }
        String sWebView3 = Shablon22.setWebView5(m_Context, MainActivity.iFontSizeUpr);
        webView3 = view.findViewById(R.id.web_view3);
        // The asset base URL lets the style's relative url(css/...) backgrounds resolve; the page
        // is rebuilt from current static state on every call.
        webView3.loadDataWithBaseURL("file:///android_asset/www/" +
                "oporaupr.htm", sWebView3, "text/html", "utf-8", null);
        webView3.setWebViewClient(mClient3);
        webView3.getSettings().setJavaScriptEnabled(true);

        // set224 stores a single letter plus ".htm", so only one of these usually matches; a value
        // that matches none leaves the WebView background unchanged.
        if (MainActivity.sColorFon.indexOf('W') >= 0) {
            webView3.setBackgroundColor(Color.WHITE);
        } else if (MainActivity.sColorFon.indexOf('B') >= 0) {
            webView3.setBackgroundColor(Color.BLACK);
        } else if (MainActivity.sColorFon.indexOf('G') >= 0) {
            webView3.setBackgroundColor(Color.LTGRAY);
        }
    }

    private WebViewClient mClient3 = new WebViewClient() {
        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String btn) {
            // Анализ команды
            boolean b;
            // Keeps only the text after '#', so ".../mom_x.htm#set221=p" becomes "set221=p";
            // Uri.decode then turns percent escapes back into characters.
            int i2 = btn.indexOf('#');
            if (i2 > 0) btn = btn.substring(i2 + 1);
            btn = Uri.decode(btn); // Раскодируем русские команды

            // Anything that is not a setting command returns false and lets the WebView navigate
            // normally; the length check makes sure index 7 exists for the value read below.
            if (btn.indexOf("set2") != 0 || btn.length() < 8) return false;

            // The value starts at index 7, after "setNNN=". b is true for "p" (plus), so
            // "set221=m" gives false and shrinks the size.
            b = btn.substring(7).indexOf("p") == 0;
            // Only set221 and set223 return true directly. Every other command falls through to
            // the final return true, so the WebView keeps the page just rebuilt.
            if (btn.indexOf("set221") == 0) {        // Размер шрифта
                MainActivity.iFontSizeUpr = Shablon22.getNewSize(MainActivity.iFontSizeUpr, b, 10);
                setMyWebView();
                MainActivity.fragment1.ConfigurationChangedView();
                return true;
            }
            if (btn.indexOf("set222") == 0) {        // Сортировка
                MainActivity.sSortirovka = btn.substring(7, 8);
                setMyWebView();
                MainActivity.fragment1.ConfigurationChangedView();
                MainActivity.fragment2.view_content_or_Bb();
            }
            if (btn.indexOf("set223") == 0) {        // TTS язык
                // Passes one letter, so "RU" gives "R" and "LL" gives "L".
                MainActivity.setLanguage(btn.substring(7, 8));
                setMyWebView();
                return true;
            }
            if (btn.indexOf("set224") == 0) {        // цвет фона
                // For "set224=B" this stores "B.htm", which Shablon22 and setMyWebView test by
                // letter.
                MainActivity.sColorFon = btn.substring(7, 8) + ".htm";
                setMyWebView();
                MainActivity.fragment1.ConfigurationChangedView();
                MainActivity.fragment2.view_content_or_Bb();
            }

            if (btn.indexOf("set225") == 0) { // Размер шрифта таблиц правил
                MainActivity.iFontSizePrav = Shablon22.getNewSize(MainActivity.iFontSizePrav, b, 10);
                setMyWebView();
                MainActivity.fragment2.view_content_or_Bb();
            }
            if (btn.indexOf("set226") == 0) { // Произнесение вслух

                String sNum = btn.substring(7, 8);
                // Digits other than 1 or 2 leave s_bVsluch unchanged but still redraw.
                if (sNum.indexOf("1") == 0) MainActivity.s_bVsluch = "No";
                if (sNum.indexOf("2") == 0) MainActivity.s_bVsluch = "Yes";
                setMyWebView();
            }
            if (btn.indexOf("set227") == 0) {  // число вопросов

                // Reads two characters, for example "sp" from "set227=sp". Unknown codes keep the
                // /4 default, and with i_max64 of 64, "ss" gives 8.
                String st = btn.substring(7, 9) + ".htm";
                Utils02.i_max12 = Utils02.i_max64 / 4;    // по умолчанию
                if (st.indexOf("sa") == 0) {
                    Utils02.i_max12 = Utils02.i_max64 / 32;
                }
                if (st.indexOf("sb") == 0) {
                    Utils02.i_max12 = Utils02.i_max64 / 16;
                }
                if (st.indexOf("ss") == 0) {
                    Utils02.i_max12 = Utils02.i_max64 / 8;
                }
                if (st.indexOf("sp") == 0) {
                    Utils02.i_max12 = Utils02.i_max64 / 4;
                }
                if (st.indexOf("st") == 0) {
                    Utils02.i_max12 = Utils02.i_max64 / 2;
                }
                if (st.indexOf("mr") == 0) {
                    Utils02.i_max12 = Utils02.i_max64;
                }
                setMyWebView();
                MainActivity.fragment1.ConfigurationChangedView();
                MainActivity.fragment2.view_content_or_Bb();
            }
            if (btn.indexOf("set231") == 0) {      // По пояс или в рост?
                // The word follows "set231=", so it is found at a positive index; a command with
                // neither word leaves simg12 as it was.
                if (btn.indexOf("portr") > 0) {
                    Utils01arr.simg12 = "img1";
                }
                if (btn.indexOf("vrost") > 0) {
                    Utils01arr.simg12 = "img2";
                }
                setMyWebView();
            }
            if (btn.indexOf("set234") == 0) {      // Число упражнений
                // Searches the whole command; "set234=28" and "set234=43" each match only their
                // own branch.
                if (btn.indexOf("28") >= 0) {
                    FirstFragment.i_pcont2843 = 28;
                }    // Число видимых в pcontent1.htm упражнений
                if (btn.indexOf("43") >= 0) {
                    FirstFragment.i_pcont2843 = 43;
                }
                setMyWebView();
                MainActivity.fragment1.contentView();
                // In portrait only, selects the first tab unless it is already the current one.
                if (MainActivity.b_portret && (MainActivity.mSelectedPosition != 0)) {
                    MainActivity.tabLayout.getTabAt(0).select();  // Переключили на первую вкладку
                }
            }
            // режим ТЕСТИРОВАНИЯ
            if (btn.indexOf("set235") == 0) {     // Наградной или без?
                // Toggles only while Anime01.i_stydno is above 0; otherwise the page is just
                // redrawn.
                if (Anime01.i_stydno > 0) {
                    if (Shablon22.b_nagradnoy_interface) {
                        Shablon22.b_nagradnoy_interface = false;
                    } else {
                        Shablon22.b_nagradnoy_interface = true;
                    }
                }
                setMyWebView();
            }
            if (btn.indexOf("set236") == 0) {    // Тестирование
                if (Anime01.i_stydno > 0) {
                    // Test mode turns on under the same Anime01.i_stydno condition, while set237
                    // below turns it off unconditionally.
                    Shablon22.b_test = true;
                }
                setMyWebView();
            }
            if (btn.indexOf("set237") == 0) {    // Тестирование
                Shablon22.b_test = false;
                setMyWebView();
            }

            if (btn.indexOf("set238") == 0) {    // Тестирование
                // Parses the two-digit index written by Shablon22.setWebView6, so "set238=07"
                // gives 7. set238 passes false and set239 passes true to NumViewForTest with code
                // 2389.
                int ii = Integer.parseInt(btn.substring(7, 9));
                MainActivity.fragment1.NumViewForTest(2389, ii, false);
                setMyWebView();
            }
            if (btn.indexOf("set239") == 0) {
                int ii = Integer.parseInt(btn.substring(7, 9));
                MainActivity.fragment1.NumViewForTest(2389, ii, true);
                setMyWebView();
            }
            if (btn.indexOf("set240") == 0) {
                // Code 240 with index 0 backs the "remove all errors" link.
                MainActivity.fragment1.NumViewForTest(240, 0, true);
                setMyWebView();
            }
            return true;

        }
    };

    /**
     * Hides the whole fragment view; like setVisible, it does nothing when no view exists.
     */
    public void setGone() {
        final View view = getView();
        if (view == null) {
            return;
        }
        view.setVisibility(View.GONE);
    }

    public void setVisible() {
        final View view = getView();
        if (view == null) {
            return;
        }
        view.setVisibility(View.VISIBLE);
    }
}
