/*
 * Static message texts with no initial value, so each stays null until assigned; the listeners
 * replace {playername} in joinmsg, quitmsg and suicide before adding the prefix.
 */
package de.allerex.utils;

public class Messages {

    public static String unknowncommand;
    public static String healsuccess;
    public static String noperms;
    public static String mustbeplayer;
    public static String otherhealedsuccess;
    public static String notonline;
    public static String joinmsg;
    public static String suicide;
    public static String flighttrue;
    public static String flightfalse;
    public static String otherflighttrue;
    public static String otherflightfalse;
    public static String quitmsg;
    public static String ping;
    public static String pingothers;
    public static String tpheresuccesssender;
    public static String tpheresuccessplayer;
}
