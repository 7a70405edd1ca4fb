package ru.syrelio.gramm;

public class Consu31 {

    /**
     * The argument is ignored. Always the code of the first topic.
     */
    static String get_s_kons(String res){
        return "j0101";
    }
} //public class Consu31 {
