/*
 * Hosts the three fragments under a tab bar, loads and saves user settings, and owns two
 * text-to-speech engines. Settings and shared state live in static fields that the fragments and
 * other classes read directly, and onDestroy writes back the same preference keys that onCreate
 * reads. Tab selection and orientation changes both decide which fragments are visible. In
 * portrait only the selected tab's fragment shows; in landscape the first two fragments stay
 * visible and the third joins them on tab 2. onCreate must find the fragments before any tab or
 * configuration callback runs, since those callbacks use the fragment fields directly.
 */
package ru.syrelio.gramm;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Bundle;
import android.speech.tts.TextToSpeech;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.material.tabs.TabLayout;

import java.util.Locale;

public class MainActivity extends  AppCompatActivity {
    /**
     * Static, so one adapter is shared by every instance of this activity.
     */
    public static MyDBAdapter dbAdapter  = new MyDBAdapter();
    static TextToSpeech tts_LL;//язык устройства по умолчанию
    /**
     * Engine for Russian; FirstFragment speaks phrases through it.
     */
    static TextToSpeech tts_Ru;
    /**
     * FirstFragment chooses the WebView background by whether this value contains W, B or G.
     */
    static String sColorFon = "B.htm";//по умолчанию - черный
    static String sSortirovka = "y";// по умолчанию

    static String sLanguage1 ="LL";
    /**
     * FirstFragment speaks phrases only while this value starts with "Y".
     */
    static String s_bVsluch ="Yes";
    static String sInit_tts ="empty";
    static float fSpeechRate_tts = 1.0f;
    static float fPitch_tts = 1.0f;

    static int iFontSizeUpr = 100;
    static int iFontSizePrav = 100;
    static int iFontSizeKnopki = 100;

    static String sMessage_tts_LL ="empty";//сообщения при инициализации
    static String sMessage_tts_Ru ="empty";

    /**
     * Set from the configuration in onCreate and onConfigurationChanged; it decides whether one or
     * several fragments are shown.
     */
    static boolean b_portret = true;

    /**
     * Index 0, 1 or 2 of the tab whose fragment layout is in force; onBackPressed also reads it.
     */
    static int mSelectedPosition = 0;

    /**
     * Filled in onCreate from the layout; the fragments also reach each other through these
     * fields, as FirstFragment does with fragment2.
     */
    static FirstFragment fragment1 = null;
    static SecondFragment fragment2 = null;
    static ThirdFragment fragment3 = null;

    static TabLayout tabLayout ;

    static boolean bFileWrite = false;

    /**
     * Runs while the instance is constructed, before onCreate, and passes this activity to the
     * adapter.
     */
    boolean bAd = dbAdapter.Create( this);

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // An orientation other than landscape or portrait leaves b_portret as it was.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            b_portret = false;
        }
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            b_portret = true;
        }

        //в рез.упр
        fragment1.ConfigurationChangedView();
        // в правила
        fragment2.view_content_or_Bb();
        // в теорию
        fragment3.setMyWebView0(this);

        //зрительно не меняется позиция
        switch (mSelectedPosition) {
            // Same mapping as in onTabSelected, applied again after each fragment has redrawn for
            // the new orientation, so the current tab keeps its fragments.
            case 1:
                if (b_portret) {
                    fragment1.setGone();
                    fragment2.setVisible();
                    fragment3.setGone();
                }
                else {
                    fragment1.setVisible();
                    fragment2.setVisible();
                    fragment3.setGone();
                }
                break;
            case 2:
                if (b_portret) {
                    fragment1.setGone();
                    fragment2.setGone();
                    fragment3.setVisible();
                }
                else {
                    fragment1.setVisible();
                    fragment2.setVisible();
                    fragment3.setVisible();
                }
                break;
            case 0:
                if (b_portret) {
                    fragment1.setVisible();
                    fragment2.setGone();
                    fragment3.setGone();
                }
                else {
                    fragment1.setVisible();
                    fragment2.setVisible();
                    fragment3.setGone();
                }
                break;
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, because the tab bar and the fragments are looked up in it
        // below.
        setContentView(R.layout.activity_main);
        //SET AND HIDE TOOLBAR FROM ACTIVITY
        getSupportActionBar().hide();

//==================Последние сохраненные настройки
        SharedPreferences sprefs = getPreferences( Context.MODE_PRIVATE);
        // Defaults apply when nothing is saved yet; each key read here is written back under the
        // same name in onDestroy.
        iFontSizeUpr = sprefs.getInt("FONTSIZE_200", 100);
        iFontSizePrav = sprefs.getInt("FONTSIZE_320", 100);
        iFontSizeKnopki = sprefs.getInt("FONTSIZE_233", 100);
        Utils02.i_max12 = sprefs.getInt("CHERNYPREDEL", Utils02.i_max64/4);
        sColorFon = sprefs.getString("COLORFON500", "B.htm");
        s_bVsluch = sprefs.getString("OPENING123", "Yes");

        // The default 38 is not 43, so without a saved value contentView loads the first contents
        // file.
        FirstFragment.i_pcont2843 =  sprefs.getInt("I00CONT2843", 38);//файл содержимого

        Consu00.last_Tema = sprefs.getString("CONS00LASTTEMA", "");
        Consu00.last_Comm = sprefs.getString("CONS00LASTCOMM", "");
        Consu00.last_Date = sprefs.getLong("CONS00LASTDATE",0);

        Consu00.first_Date = sprefs.getLong("CONS00FIRSTDATE",0);
        Consu02.bMuGe = sprefs.getBoolean("CONS00BMUGE", true);
        Consu02.bTyVy = sprefs.getBoolean("CONS00BTYVY", false);
        Consu02.bdo18 = sprefs.getBoolean("CONS00BDO18", true);

        Consu00.i_pobed_podryad = sprefs.getInt("CONS00POBED",0);//побед подряд
        Consu00.bNeSprashivat = sprefs.getBoolean("CONS00NESPRASH", false);
        Utils01arr.simg12 =  sprefs.getString("UTILS02SIMG12", "img1");
        Shablon22.b_nagradnoy_interface = sprefs.getBoolean("SHAB22NAGRADA", false);

        // The engine constructor returns at once and onInit runs later, so the language is set and
        // the status text filled only after initialisation; a failure only records a message.
        tts_LL=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS){
                    sMessage_tts_LL = "LL language";
                    setLanguage("LL");
                }
                else
                    sMessage_tts_LL = "LL Initilization Failed!";
            }
        });
        // The Russian engine is set up the same way; on success, setLanguage("RU") selects the ru
        // locale on it.
        tts_Ru=new TextToSpeech(getApplicationContext(), new TextToSpeech.OnInitListener() {
            @Override
            public void onInit(int status) {
                if(status == TextToSpeech.SUCCESS){
                    sMessage_tts_Ru = "Ru language";
                    setLanguage("RU");
                }
                else
                    sMessage_tts_Ru = "Ru Initilization Failed!";
            }
        });


        // Any orientation other than landscape counts as portrait here, unlike in
        // onConfigurationChanged.
        if (this.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            b_portret = false;
        }
        else  {
            b_portret = true;
        }


        tabLayout = findViewById(R.id.simpleTabLayout);
        mSelectedPosition = 0; // the new TabLayout starts on tab 0; the static keeps an old one
         // The fragments are taken from the layout by id, so these casts rely on the layout
         // declaring these fragment classes.
         fragment1 = (FirstFragment) getSupportFragmentManager().findFragmentById(R.id.frag1);
         fragment2 = (SecondFragment) getSupportFragmentManager().findFragmentById(R.id.frag2);
         fragment3 = (ThirdFragment) getSupportFragmentManager().findFragmentById(R.id.frag3);

        // Each fragment loads its start page before visibility is applied: the exercise contents,
        // the rules page and the theory page.
        fragment1.setMyWebView(this);
        fragment2.contentView0(this, "pcontent_rules.htm");
        fragment3.setMyWebView0(this);

        // The first tab is active at start, so only its layout is applied here.
        if (b_portret) {
            fragment1.setVisible();
            fragment2.setGone();
            fragment3.setGone();
        }
        else {
            fragment1.setVisible();
            fragment2.setVisible();
            fragment3.setGone();
        }

        tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Storing the position lets onConfigurationChanged and onBackPressed know which
                // tab is in force.
                mSelectedPosition = tab.getPosition();
                switch (mSelectedPosition) {
                    case 1:
                        if (b_portret) {
                            fragment1.setGone();
                            fragment2.setVisible();
                            fragment3.setGone();
                        }
                        else {
                            fragment1.setVisible();
                            fragment2.setVisible();
                            fragment3.setGone();
                        }
                        break;
                    case 2:
                        if (b_portret) {
                            fragment1.setGone();
                            fragment2.setGone();
                            fragment3.setVisible();
                        }
                        else {
                            fragment1.setVisible();
                            fragment2.setVisible();
                            fragment3.setVisible();
                        }
                        // The theory page is reloaded each time its tab is selected.
                        fragment3.setMyWebView0(MainActivity.this);
                        break;
                    case 0:
                        if (b_portret) {
                            fragment1.setVisible();
                            fragment2.setGone();
                            fragment3.setGone();
                        }
                        else {
                            fragment1.setVisible();
                            fragment2.setVisible();
                            fragment3.setGone();
                        }
                        break;

                }
                // Every tab selection, and every reselection below, lowers Anime01.i_stydno by
                // one.
                Anime01.i_stydno--;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Reselecting a tab reloads that tab's start page and replaces whatever lesson,
                // topic or exercise was open in it.
                mSelectedPosition = tab.getPosition();
                switch (mSelectedPosition) {
                    case 1:
                        //правила

                            fragment2.contentView0(MainActivity.this, "pcontent_rules.htm");


                        break;
                    case 2:
                        //теория
                            fragment3.setMyWebView0(MainActivity.this);

                        break;
                    case 0:
                        //упражнения
                            fragment1.setMyWebView(MainActivity.this);

                        break;

                }
                Anime01.i_stydno--;
            }

        });


        }

    protected static void setLanguage(String strLang){
        // Only the first letter of the argument matters: "R" sets Russian on tts_Ru, "L" sets the
        // device language on tts_LL, and any other letter does nothing.
        if(0==strLang.indexOf("R"))
        {
            Locale locale = new Locale("ru");
            int result=tts_Ru.setLanguage(locale);
            // On missing data or no support, sLanguage1 keeps its previous value and only the
            // status text changes.
            if(result==TextToSpeech.LANG_MISSING_DATA || result==TextToSpeech.LANG_NOT_SUPPORTED){
                sInit_tts = "RU-language is not supported";
                }
            else {
                sInit_tts = "RU-language";
                sLanguage1 = "RU";
            }
        }
        if(0==strLang.indexOf("L"))
        {
            Locale loc = Locale.getDefault();
            String str_lang = loc.getLanguage();

            // Only the device language without a country is checked, and only an exact
            // LANG_AVAILABLE result applies it; any other result leaves the engine's language as
            // it was.
            int result=tts_LL.isLanguageAvailable(new Locale(str_lang));
            if(TextToSpeech.LANG_AVAILABLE==result) {
                sInit_tts = "Default";
                tts_LL.setLanguage(new Locale(str_lang));
                sLanguage1 = "LL";
            }else
                sInit_tts = "Default-language is not supported";
        }
    }

    @Override
    public void onBackPressed() {
        // Back first returns to the exercise tab, then leaves an exercise item for the contents,
        // and only on the contents page falls through to the default handling.
        if(0!=mSelectedPosition)
            tabLayout.getTabAt(0).select();
        else
        if( ! FirstFragment.bOglavlenie)
            fragment1.setMyWebView(this);
        else super.onBackPressed();

    }

    @Override
    public void onDestroy()
    {
        // Saving here mirrors the reads in onCreate key by key; a key renamed on only one side
        // would lose that setting.
        SharedPreferences sprefs = getPreferences(Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = sprefs.edit();
        ed.putInt("FONTSIZE_200", iFontSizeUpr);
        ed.putInt("FONTSIZE_320", iFontSizePrav);
        ed.putInt("FONTSIZE_233", iFontSizeKnopki);
        ed.putInt("CHERNYPREDEL", Utils02.i_max12);
        ed.putString("COLORFON500", sColorFon);
        ed.putString("OPENING123", s_bVsluch);
        ed.putInt( "I00CONT2843", FirstFragment.i_pcont2843);//файл содержимого

        ed.putString("CONS00LASTTEMA",Consu00.last_Tema);
        ed.putString("CONS00LASTCOMM",Consu00.last_Comm);
        ed.putLong("CONS00LASTDATE",Consu00.last_Date);
        ed.putLong("CONS00FIRSTDATE",Consu00.first_Date);
        ed.putBoolean("CONS00BMUGE", Consu02.bMuGe);
        ed.putBoolean("CONS00BTYVY", Consu02.bTyVy );
        ed.putBoolean("CONS00BDO18", Consu02.bdo18);

        ed.putInt( "CONS00POBED", Consu00.i_pobed_podryad);//побед подряд
        ed.putBoolean("CONS00NESPRASH", Consu00.bNeSprashivat);
        ed.putString("UTILS02SIMG12", Utils01arr.simg12);
        ed.putBoolean("SHAB22NAGRADA", Shablon22.b_nagradnoy_interface);

        // commit writes synchronously, so the values are stored before the activity is torn down.
        ed.commit();
        // The mistake marks, only once loaded in this run, so unloaded ones are not wiped.
        if (MyDBHash.bCreate) MyDBHash.save();

        // Both engines are stopped and shut down to release the speech service; the null checks
        // cover the case where an engine was never created.
        if(null != tts_LL){
            tts_LL.stop();
            tts_LL.shutdown();
        }
        if(null != tts_Ru){
            tts_Ru.stop();
            tts_Ru.shutdown();

        }
        super.onDestroy();
    }

}
