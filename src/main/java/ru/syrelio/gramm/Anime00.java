/*
 * Holds the message scripts for the exercise screens and the helpers those scripts name as
 * commands. Each sa_ array is a flat list read two items at a time as a text and a command. A
 * title and "begin" open each list, "if"/"endif" pairs bracket conditional groups, and "endbegin"
 * closes it; init allocates an int array beside each script. if_TemaPovtor matches Anime01.s_url
 * against the topic prefixes in Anime01.s_href_id2, remembers the matched topic in i_oldTema and
 * leaves a heading in new_Tema, which get_new_Tema hands back, so the two must run in that order.
 * zadacha2 builds the goal line from MyDBAdapter.iRedBest.
 */
package ru.syrelio.gramm;

/**
 * All state here is static and shared by every caller, so an Anime00 instance carries no data of
 * its own.
 */
public class Anime00 {

    // One entry per pair of the matching message script below
    static int[] ia_L11;
    /**
     * Like ia_L11, this array and the six below stay null until init runs. Each length is half its
     * script's length: sa_L12 has 14 items, so ia_L12 gets 7 slots.
     */
    static int[] ia_L12;
    static int[] ia_L13;
    static int[] ia_L14;
    static int[] ia_L21;
    static int[] ia_L22;
    static int[] ia_L23;
    static int[] ia_L24;
    // Message scripts, read in pairs of text and command
    static String[] sa_L11 = {
            "Старое упражнение",
            "begin",
            "<dt>Упражнение: ", "get0",
            "Определите часть речи", "get_Tema",
            "<br><b a=Dg>Ваш лучший результат: </b>", "get1",
            "<br><b a=Rr>Лучший результат: </b>", "get1",
            "GreenRedBest", "GreenRedBest",
            "if", "ifLastBest",
            "<dt><i>Последний результат: </i>", "get1",
            "<dt><i>Предыдущий результат: </i>", "get1",
            "GreenRedLast", "GreenRedLast",
            "endif", "endif",
            "Задача:", "zadacha1",
            "endbegin",
            "endbegin"
    };
    /**
     * A short script with five text/command pairs between the begin and endbegin pairs, three of
     * them using the get1 command.
     */
    static String[] sa_L12 = {
            "Новое упражнение",
            "begin",
            "<dt>Новое упражнение: ", "get0",
            "Определите часть речи", "get_Tema",
            "<dd><b a=Dg>Сделайте его!</b>", "get1",
            "<dd><b a=Rr>Сме\u0301ло вперед!</b>", "get1",
            "<dd><b a=Vk>Желаю удачи! </b>", "get1",
            "endbegin",
            "endbegin"
    };
    /**
     * Groups can nest here: the ifOcenka10 group holds an ifFirst group. Several lines carry two
     * pairs, such as the get_oshibki lines, and the final "endif" pair is split over two lines.
     * Pairing depends only on position, so adding or removing a single string shifts every later
     * text/command pair out of step.
     */
    static String[] sa_L13 = {
            "Итоги упражнения",
            "begin",
            "<dt><b a=2>Ваш результат: </i>", "get0",
            "GreenRedLast", "GreenRedLast",
            "<dt><b a=3>Оценка: ", "get0",
            "get_ocenka", "get_ocenka",
            "if", "ifOcenka4",
            "<dt><i>У меня </i><b a=Pl>нет слов!</b>", "get1",
            "<dt>Я не <i>знаю, </i><b a=Dg>что и сказать!</b>", "get1",
            "<dt>Вы меня <i>удивили, </i> <b a=Rr>- я разочарована!</b>", "get1",
            "endif", "endif",
            "if", "ifOcenka4",
            "<dd><b a=Rr>Мне кажется, <br>что Вы</b> <i>случайным образом</i> <br>выбирали ответ!", "get1",
            "<dd>Остроумно!<br>Но, отнеситесь к заданию <b a=Pl><br>более серьезно.</b>", "get1",
            "<dd>Очень эффектно<br><i> - выбирать ответ</i> <b a=Rr><br>случайным образом!</b>", "get1",
            "<dd>Я жду от Вас <br><b a=Pl><i>серьезного</i> <br>отношения к заданию!</b>", "get1",
            "<dd><b a=Dg>Руководствуйтесь <br>правилами!</b>", "get1",
            "endif", "endif",
            "if", "ifOcenka5",
            "<dt>С этой темой <br>Вы пока не знакомы.<br>Нужно познакомиться!", "get1",
            "<dt>Вам предстоит <br>интересная и <br>нелегкая задача!", "get1",
            "<dt>Вам пора <br>начинать <br>изучать грамматику!", "get1",
            "<dt>Случай запущенный, <br>но тем интересней <br>победить!", "get1",
            "<dt>Начинают все с нуля. <br>Покажите свои способности!", "get1",
            "endif", "endif",
            "if", "ifOcenka6",
            "<dt>Знания <br>удовлетворительны, <br>и только!", "get1",
            "<dt>Посредственно! <br>Вы можете гораздо лучше.", "get1",
            "<dt>У Вас <br>средние знания. <br>Нужно расти!", "get1",
            "<dt>Сейчас на троечку!<br> - Нужно позаниматься.", "get1",
            "<dt>Середнячек!<br> - Но, хватка хорошая!", "get1",
            "endif", "endif",
            "if", "ifOcenka7",
            "<dt>Хорошее знание!", "get1",
            "<dt>Знаете хорошо!", "get1",
            "<dt>Молодец!", "get1",
            "<dt>Недурно!", "get1",
            "endif", "endif",
            "if", "ifOcenka8",
            "<dt>Очень хорошее знание!", "get1",
            "<dt>Знаете очень хорошо!", "get1",
            "endif", "endif",
            "if", "ifOcenka8",
            "<dd>Но, нужна пятерка!", "get1",
            "<dd>Еще чуть-чуть и будет отлично!", "get1",
            "<dd>Повторите и будет пять!", "get1",
            "endif", "endif",
            "if", "ifOcenka9",
            "<dt>Замечательно!", "get1",
            "<dt>Почти отлично!", "get1",
            "<dt>Почти совершенство!", "get1",
            "<dt>Очень-очень!", "get1",
            "endif", "endif",
            "if", "ifOcenka9",
            "<dd>Но, нужно еще лучше!", "get1",
            "<dd>Но, пока не пятёрка!", "get1",
            "<dd>Соберитесь и будет пятерка!", "get1",
            "endif", "endif",
            "if", "ifOcenka10",
            "if", "ifFirst",
            "<dt><i>С первого раза!</i>", "get1",
            "<dt><i>Вы явно не новичок!</i>", "get1",
            "<dt><i>Прекрасное начало!</i>", "get1",
            "endif", "endif",
            "<dd><b a=Vk>Потрясающе!     </b>", "get1",
            "<dd><b a=Ok>Вы все знаете!  </b>", "get1",
            "<dd><b a=By>Я в восхищении! </b>", "get1",
            "<dd><b a=Rr>Ух! Это было круто!</b>", "get1",
            "<dd><b a=Vk>Поразительно!   </b>", "get1",
            "<dd><b a=Ok>O! Респект и уважуха!</b>", "get1",
            "<dd><b a=By>Это было круто!</b>", "get1",
            "endif", "endif",
            "if", "ifNoFirstMenshe1",
            "<dt><b a=Ok>Поздравляю! </b><b a=Dg>", "get1",
            "<dt><b a=Vk>Здорово! </b><b a=Dg>", "get1",
            "<dt><b a=Vk>Есть успех! </b><b a=Dg>", "get1",
            "<dt><b a=Vk>Молодец! </b><b a=Dg>", "get1",
            "<dt><b a=Rr>Уже лучше! </b><b a=Dg>", "get1",
            "endif", "endif",
            "if", "ifNoFirstMenshe2",
            "get_oshibki", "get_oshibki", " <br>чем в прошлый раз.</b>", "get1",
            " <br>это очень хорошо!</b>", "get1",
            " <br>есть прогресс!</b>", "get1",
            "endif", "endif",
            "if", "ifNoFirstRavno1",
            "<dt><b a=Dg>Число ошибок <i>не изменилось.</i> </b>", "get1",
            "<dt><b a=Pl>Число ошибок такое же, как </b><i>в прошлый раз! </i>", "get1",
            "<dt><i>Прогресса пока</i> <b a=Rr>не наблюдается! </b>", "get1",
            "endif", "endif",
            "if", "ifNoFirstRavno2",
            "<b a=Vk>Сосредоточьтесь! </b>", "get1",
            "<b a=Vk>Еще раз прочтите правила! Это поможет.</b>", "get1",
            "<b a=Vk>Следующая попытка будет удачнее! </b>", "get1",
            "<b a=Vk>Следующий раз будьте внимательнее! </b>", "get1",
            "<b a=Rr>Повторите правила! Шансы вырастут!</b>", "get1",
            "endif", "endif",
            "if", "ifNoFirstBolshe2",
            "<dt><b a=Vk>Сосредоточьтесь! </b><b a=Dg>", "get1",
            "<dt><b a=Ok>Аккуратнее! </b><b a=Dg>", "get1",
            "<dt><b a=Vk>Прочтите правила! </b><b a=Dg>", "get1",
            "<dt><b a=Vk>Нужно упражняться! </b><b a=Dg>", "get1",
            "<dt><b a=Vk>Внимательнее! </b><b a=Dg>", "get1",
            "<dt><b a=Rr>Напрягитесь! </b><b a=Dg>", "get1",
            "endif", "endif",
            "if", "ifNoFirstBolshe2",
            "get_oshibki", "get_oshibki", " <br>чем в прошлый раз.</b>", "get1",
            " <br>еще попытка?</b>", "get1",
            " <br>увы, регресс!</b>", "get1",
            "endif",
            "endif",
            "endbegin",
            "endbegin"
    };
    /**
     * Same head and grade groups as sa_L13, but it ends after the ifOcenka10 group and has none of
     * the ifNoFirst groups.
     */
    static String[] sa_L14 = {
            "Итоги упражнения",
            "begin",
            "<dt><b a=2>Ваш результат: </i>", "get0",
            "GreenRedLast", "GreenRedLast",
            "<dt><b a=3>Оценка: ", "get0",
            "get_ocenka", "get_ocenka",
            "if", "ifOcenka4",
            "<dt><i>У меня </i><b a=Pl>нет слов!</b>", "get1",
            "<dt>Я не <i>знаю, </i><b a=Dg>что и сказать!</b>", "get1",
            "<dt>Вы меня <i>удивили, </i> <b a=Rr>- я разочарована!</b>", "get1",
            "endif", "endif",
            "if", "ifOcenka4",
            "<dd><b a=Rr>Мне кажется, <br>что Вы</b> <i>случайным образом</i> <br>выбирали ответ!", "get1",
            "<dd>Остроумно!<br>Но, отнеситесь к заданию <b a=Pl><br>более серьезно.</b>", "get1",
            "<dd>Очень эффектно<br><i> - выбирать ответ</i> <b a=Rr><br>случайным образом!</b>", "get1",
            "<dd>Я жду от Вас <br><b a=Pl><i>серьезного</i> <br>отношения к заданию!</b>", "get1",
            "<dd><b a=Dg>Руководствуйтесь <br>правилами!</b>", "get1",
            "endif", "endif",
            "if", "ifOcenka5",
            "<dt>С этой темой <br>Вы пока не знакомы.<br>Нужно познакомиться!", "get1",
            "<dt>Вам предстоит <br>интересная и <br>нелегкая задача!", "get1",
            "<dt>Вам пора <br>начинать <br>изучать грамматику!", "get1",
            "<dt>Случай запущенный, <br>но тем интересней <br>победить!", "get1",
            "<dt>Начинают все с нуля. <br>Покажите свои способности!", "get1",
            "endif", "endif",
            "if", "ifOcenka6",
            "<dt>Знания <br>удовлетворительны, <br>и только!", "get1",
            "<dt>Посредственно! <br>Вы можете гораздо лучше.", "get1",
            "<dt>У Вас <br>средние знания. <br>Нужно расти!", "get1",
            "<dt>Сейчас на троечку!<br> - Нужно позаниматься.", "get1",
            "<dt>Середнячек!<br> - Но, хватка хорошая!", "get1",
            "endif", "endif",
            "if", "ifOcenka7",
            "<dt>Хорошее знание!", "get1",
            "<dt>Знаете хорошо!", "get1",
            "<dt>Молодец!", "get1",
            "<dt>Недурно!", "get1",
            "endif", "endif",
            "if", "ifOcenka8",
            "<dt>Очень хорошее знание!", "get1",
            "<dt>Знаете очень хорошо!", "get1",
            "endif", "endif",
            "if", "ifOcenka8",
            "<dd>Но, нужна пятерка!", "get1",
            "<dd>Еще чуть-чуть и будет отлично!", "get1",
            "<dd>Повторите и будет пять!", "get1",
            "endif", "endif",
            "if", "ifOcenka9",
            "<dt>Замечательно!", "get1",
            "<dt>Почти отлично!", "get1",
            "<dt>Почти совершенство!", "get1",
            "<dt>Очень-очень!", "get1",
            "endif", "endif",
            "if", "ifOcenka9",
            "<dd>Но, нужно еще лучше!", "get1",
            "<dd>Но, пока не пятёрка!", "get1",
            "<dd>Соберитесь и будет пятерка!", "get1",
            "endif", "endif",
            "if", "ifOcenka10",
            "if", "ifFirst",
            "<dt><i>С первого раза!</i>", "get1",
            "<dt><i>Вы явно не новичок!</i>", "get1",
            "<dt><i>Прекрасное начало!</i>", "get1",
            "endif", "endif",
            "<dd><b a=Vk>Потрясающе!     </b>", "get1",
            "<dd><b a=Ok>Вы все знаете!  </b>", "get1",
            "<dd><b a=By>Я в восхищении! </b>", "get1",
            "<dd><b a=Rr>Ух! Это было круто!</b>", "get1",
            "<dd><b a=Vk>Поразительно!   </b>", "get1",
            "<dd><b a=Ok>O! Респект и уважуха!</b>", "get1",
            "<dd><b a=By>Это было круто!</b>", "get1",
            "endif", "endif",
            "endbegin",
            "endbegin"
    };
    /**
     * The "if_TemaPovtor" command comes before "get_new_Tema", and that order is required.
     * if_TemaPovtor is what fills new_Tema, so swapping them would print the heading left over
     * from the previous run.
     */
    static String[] sa_L21 = {
            "Старое упражнение",
            "begin",
            "if", "if_TemaPovtor",
            "<dt><i>Та же тема. </i>", "get1",
            "<dt><i>Тема та же  </i>", "get1",
            "<dt><i>Тема не изменилась. </i>", "get1",
            "endif", "endif",
            "get_new_Tema", "get_new_Tema",
            "if", "ifRedBest",
            "<dt><i>Нельзя сделать</i><dt><font color=red><b a=Pl>ни одной</font> ошибки! </b>", "get1",
            "<dt><i>Постарайтесь не сделать</i><dt><font color=red><b a=Pl>ни одной</font> ошибки! </b>", "get1",
            "<dt><i>Постарайтесь </i><dt><font color=red><b a=Pl>вообще</font> не ошибиться ни разу! </b>", "get1",
            "endif", "endif",
            "Задача:", "zadacha2",
            "endbegin",
            "endbegin"
    };
    /**
     * Differs from sa_L12 in its bare "<dt>" text on the first pair and in the three get1 lines.
     */
    static String[] sa_L22 = {
            "Новое упражнение",
            "begin",
            "<dt>", "get0",
            "Определите часть речи", "get_Tema",
            "<dd><b a=Dg>Поспешайте не торопясь!</b>", "get1",
            "<dd><b a=Rr>Будьте внимательны!</b>", "get1",
            "<dd><b a=Vk>Пожелаю Вам удачи! </b>", "get1",
            "endbegin",
            "endbegin"
    };
    /**
     * Keeps the grade head of sa_L13 and only its ifNoFirstMenshe2, ifNoFirstRavno1 and
     * ifNoFirstBolshe2 groups. Each get_oshibki line holds two pairs: the get_oshibki command
     * pair, then a text with get1.
     */
    static String[] sa_L23 = {
            "Итоги упражнения",
            "begin",
            "<dt><b a=2>Ваш результат: </i>", "get0",
            "GreenRedLast", "GreenRedLast",
            "<dt><b a=3>Оценка: ", "get0",
            "get_ocenka", "get_ocenka",
            "if", "ifNoFirstMenshe2",
            "get_oshibki", "get_oshibki", " <br>чем в прошлый раз.</b>", "get1",
            " <br>- это очень хорошо!</b>", "get1",
            " <br>есть прогресс!</b>", "get1",
            "endif", "endif",
            "if", "ifNoFirstRavno1",
            "<dt><b a=Dg>Число ошибок <i>не изменилось.</i> </b>", "get1",
            "<dt><b a=Pl>Число ошибок такое же, как </b><i>в прошлый раз! </i>", "get1",
            "<dt><i>Прогресса пока</i> <b a=Rr>не наблюдается! </b>", "get1",
            "endif", "endif",
            "if", "ifNoFirstBolshe2",
            "get_oshibki", "get_oshibki", " <br>чем в прошлый раз.</b>", "get1",
            " еще попытка?</b>", "get1",
            " <br>увы, регресс!</b>", "get1",
            "endif", "endif",
            "endbegin",
            "endbegin"
    };
    /**
     * The smallest results script: the head of sa_L13 with no if groups. It has 12 items, so init
     * gives ia_L24 six slots.
     */
    static String[] sa_L24 = {
            "Итоги упражнения",
            "begin",
            "<dt><b a=2>Ваш результат: </i>", "get0",
            "GreenRedLast", "GreenRedLast",
            "<dt><b a=3>Оценка: ", "get0",
            "get_ocenka", "get_ocenka",
            "endbegin",
            "endbegin"
    };
    /**
     * Set by the first init call, so later calls return at once.
     */
    private static boolean b_init = false;

    /**
     * Allocates the eight ia_ arrays once. Repeat calls leave them, and anything already written
     * into them, untouched. Code that reads an ia_ array must run after this, or it sees null.
     */
    public static void init() {
        if (b_init) {
            return;
        }
        b_init = true;
        // This is integer division, so an odd-length script would drop its last item from the
        // count. Every script therefore keeps an even number of items.
        ia_L11 = new int[sa_L11.length / 2];
        ia_L12 = new int[sa_L12.length / 2];
        ia_L13 = new int[sa_L13.length / 2];
        ia_L14 = new int[sa_L14.length / 2];
        ia_L21 = new int[sa_L21.length / 2];
        ia_L22 = new int[sa_L22.length / 2];
        ia_L23 = new int[sa_L23.length / 2];
        ia_L24 = new int[sa_L24.length / 2];
    }

    /**
     * Index of the topic matched last time. -100 can never equal a loop index, which starts at 0,
     * so the first match always counts as a new topic.
     */
    static int i_oldTema = -100;
    /**
     * Heading left by if_TemaPovtor for get_new_Tema. It holds the topic title wrapped in
     * <dt><yttss> when the topic changed, and is empty when the topic repeated.
     */
    static String new_Tema = "";

    /**
     * Finds which topic the current Anime01.s_url belongs to and whether it is the same topic as
     * last time. It passes true for a repeat or false for a new topic to Anime01.ifSpring and
     * returns that call's string. Example: with s_href_id2 = {"a/","T1","b/","T2"} and s_url
     * "b/x", index 0 fails and index 1 matches. If i_oldTema was 1, this is a repeat; otherwise
     * new_Tema becomes "<dt><yttss>T2</yttss>" and i_oldTema becomes 1.
     */
    static String if_TemaPovtor() {
        // i counts topics, and i1 = i*2 points at topic i's prefix in the flat s_href_id2 array;
        // the next item is that topic's title. Both indexes advance together in the update clause.
        for (int i = 0, i1 = i * 2; i1 < Anime01.s_href_id2.length; i++, i1 = i * 2) {
            // indexOf(...) == 0 means s_url starts with the prefix. The first matching prefix
            // wins, so a shorter prefix placed earlier takes precedence over a longer one after
            // it.
            if (Anime01.s_url.indexOf(Anime01.s_href_id2[i1]) == 0) {
                if (i == i_oldTema) {
                    // A repeated topic clears the heading so that get_new_Tema prints nothing;
                    // i_oldTema stays as it is.
                    new_Tema = "";
                    return Anime01.ifSpring(true);
                } else {
                    new_Tema = "<dt><yttss>" + Anime01.s_href_id2[i1 + 1] + "</yttss>";
                    i_oldTema = i;
                    return Anime01.ifSpring(false);
                }
            }
        }
        // When no prefix matched, this returns an empty string without calling ifSpring. It leaves
        // i_oldTema and new_Tema unchanged, so get_new_Tema keeps returning the previous heading.
        return "";
    }

    /**
     * Only returns what if_TemaPovtor last stored; it never recomputes the heading.
     */
    static String get_new_Tema() {
        return new_Tema;
    }

    /**
     * Builds the line "make no more than N mistakes" from MyDBAdapter.iRedBest and picks the
     * Russian plural form by the last digit.
     */
    static String zadacha2() {
        String sZadacha = "";
        // A count of zero or less yields an empty string, so no goal line is shown.
        if (MyDBAdapter.iRedBest > 0) {
            // s1 opens a <yttss> element, and it is closed only after the plural ending has been
            // appended.
            String s1 = "<yttss><dt><i>Задача: сделать</i><b a=Pl> не более <font color=red>" + MyDBAdapter.iRedBest + "</font>";
            // Counts ending in 1 take "ошибки", except 11, which takes "ошибок" like every other
            // ending. For example, 1 and 21 give "ошибки", while 11 and 5 give "ошибок".
            if (1 == (MyDBAdapter.iRedBest % 10)) {
                if (11 == MyDBAdapter.iRedBest) {
                    s1 += " ошибок!</b>";
                } else {
                    s1 += " ошибки!</b>";
                }
            } else {
                s1 += " ошибок!</b>";
            }
            s1 += " </yttss>";
            sZadacha = s1;
        }
        return sZadacha;

    }
}
