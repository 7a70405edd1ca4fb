/*
 * Handlers that react to the current dialog's state. They copy the answer flag Consu01.i_Ok into
 * lasting user settings, check dialog counters or Consu00.i_pobed_podryad, and may call
 * Consu01.set_sa_C00 to switch to another dialog's constants. Six of them return an empty string,
 * so their effect is that switch; get_MuGe, get_TyVy and get_upr_5pp return text wrapped in yttss
 * tags.
 */
package ru.syrelio.gramm;

public class Consu02 {
    /**
     * Switches to dialog j0211 when the current dialog's counter is at least 1, that is, when the
     * dialog has been shown before.
     */
    static String if_nofirst(){
        if (Consu01.ia_C[Consu01.i_tecush_dialog]<1) return "";

        Consu01.set_sa_C00("j0211");

        return "";
    }

    public static boolean bMuGe = true; //предположим, система признала молодым человеком
    public static boolean bTyVy; //Допустимо ли обращение на Ты
    public static boolean bdo18 = true;

    /**
     * Takes a yes or no answer into bMuGe and clears i_Ok so it is applied once; with no answer
     * the previous value stays.
     */
    static String get_MuGe (){
        if (1==Consu01.i_Ok) bMuGe=true;  
        if (2==Consu01.i_Ok) bMuGe=false;

        Consu01.i_Ok=0;

        String out = "<dt>Вы - молодой человек.";
        if (!bMuGe) out = "<dt>Вы - девушка.";
        out = "<yttss>"+out+"</yttss>";
        return out;
    }

    static String get_TyVy(){
        if (1==Consu01.i_Ok) bTyVy=true;  
        if (2==Consu01.i_Ok) bTyVy=false;

        Consu01.i_Ok=0;

        String out = "<dt>Допустимо обращаться на <font color=RoyalBlue>Ты</font>.";
        if (!bTyVy) out="<dt>К Вам можно обращаться исключительно на <font color=RoyalBlue>Вы</font>.";
        out = "<yttss>"+out+"</yttss>";
        return out;
    }

    /**
     * Switches to j0207 in every case except bdo18 false together with bMuGe true.
     */
    static String get_18(){
        if (1==Consu01.i_Ok) bdo18=true;  
        if (2==Consu01.i_Ok) bdo18=false;

        Consu01.i_Ok=0;
        if ((!bdo18) && (bMuGe)) return "";
        
        Consu01.set_sa_C00("j0207");
        return "";
    }

    /**
     * On an odd counter, raises it to even before switching to j0206, so the increment lands on
     * the original dialog; for example, 1 becomes 2, and a later call that sees 2 returns "".
     */
    static String chetnost (){
        if ((Consu01.ia_C[Consu01.i_tecush_dialog] % 2)==0) return "";
        Consu01.ia_C[Consu01.i_tecush_dialog]=Consu01.ia_C[Consu01.i_tecush_dialog]+1;
        Consu01.set_sa_C00("j0206");
        return "";
    }

    static String get_upr_5pp (){
        // Uses the first string of pair i_tec as a format pattern, with the win count as its
        // argument.
        return "<yttss>"+String.format(Consu00.sa_C00[Consu00.i_tec*2],Consu00.i_pobed_podryad)+"</yttss>";
    }

    static String pesnya_go(){
        //Наградная песня
        if (Consu00.i_pobed_podryad<20) return "";

        Consu01.set_sa_C00("j0433");

        return "";
    }

    private static boolean bTwerk;
    /**
     * Needs at least 10 wins and, unlike the other readers, leaves i_Ok set. bTwerk with bdo18
     * gives j0452, bTwerk with neither bdo18 nor bMuGe gives j0453, and every other case gives
     * j0454.
     */
    static String tanec_go(){
        if (1==Consu01.i_Ok) bTwerk=true;  
        if (2==Consu01.i_Ok) bTwerk=false;

        if (Consu00.i_pobed_podryad<10) return "";

        if (bTwerk) {
            if (bdo18) Consu01.set_sa_C00("j0452"); else {
                if (!bMuGe) Consu01.set_sa_C00("j0453");
                else Consu01.set_sa_C00("j0454");
            }
        } else {
            //нельзя
            Consu01.set_sa_C00("j0454");
        }

        return "";
    }

    static String interface_go(){
        // The Shablon22 flag wins over the win count; without it, 2 or more wins switch to j0462.
        if (Shablon22.b_nagradnoy_interface) {
            Consu01.set_sa_C00("j0463");
            return "";
        }

        if (Consu00.i_pobed_podryad<2) return "";

        Consu01.set_sa_C00("j0462");

        return "";
    }


}  //public class Consu02 {
