/*
 * Starts the trading client and holds state shared across the program. main first builds the
 * number formats, then stamps today's date as dd-mm-yyyy, creates the inf and messages directories
 * under the application directory, and sets the system look and feel. Last, it constructs Vtrade,
 * whose constructor shows a Preloader and then a TradeClient frame sized to the screen. The static
 * hashtables, formats, scale factors, colors and paths are shared through the class itself. The
 * format helpers need initFormats to have run, since until then their format fields are null.
 */
package tradeapp;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.io.File;
import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Hashtable;
import java.util.StringTokenizer;

import javax.swing.UIManager;

public class Vtrade {

    static String VERSION = "2.3.1";
    static int PORT = 5008;

    private boolean loggedIn = false;

    static Hashtable settings = new Hashtable();
    static Hashtable orders = new Hashtable();
    static Hashtable rows = new Hashtable();
    static Hashtable colorMap = new Hashtable();
    static Hashtable cacheE = new Hashtable();

    /**
     * A tag before the pipe, then semicolon-separated fields: a few zero counters, then groups
     * headed by names such as KSE100 and ALLSHR, each followed by zeroed numeric fields.
     */
    static String STATUS_TEMPLATE =
          "EXG-STAT|" +
          "0;0;0;0;KSE100;" +
          "0;0;0.00;0.00;0.00;0.00;" +
          "ALLSHR;0;0;0.00;0.00;0.00;0.00;" +
          "KSE30;0;0;0.00;0.00;0.00;0.00;" +
          "KMI30;0;0;0.00;0.00;0.00;0.00;" +
          "BKTi;0;0;0.00;0.00;0.00;0.00;" +
          "OGTi;0;0;0.00;0.00;0.00;0.00;";
    static String emptyText = "";
    static String dateStamp;
    static String statusText;
    static long timeOffset = -1;
    static int heartbeatCount = 0;
    static boolean lockEnabled = false;
    static boolean debugMode = false;
    static boolean autoRefresh = true;

    static NumberFormat priceFormat;
    private static NumberFormat intFormat;
    private static NumberFormat volumeFormat;
    static DecimalFormat decimalFormat;

    static float SCALE_X = 5.0F;
    static float ZOOM_X = 5.0F;
    static float SCALE_Y = 1.0F;
    static float ZOOM_Y = 1.0F;
    static float scale5 = 5.0F;
    static float scale6 = 5.0F;
    static float scale7 = 1.0F;
    static float scale8 = 1.0F;
    static float scale9 = 5.0F;
    static float scale10 = 5.0F;
    static float scale11 = 1.0F;
    static float scale12 = 1.0F;

    public static String baseDir = "";
    public static String infDir = "";
    public static String messagesDir = "";

    public static Color color1;
    public static Color color2;
    public static Color color3;
    public static Color color4;
    public static Color color5;
    public static Color color6;
    public static Color color7;
    public static Color color8;
    public static Color color9;
    public static Color color10;
    public static Color color11;

    public static int mode = 0;

    public Vtrade() {

      //mac os x menu setup
      try {
        System.setProperty("com.apple.mrj.application.apple.menu.about.name", "Vtrade");
      }
      catch (Exception exception) {}

	    Preloader splashScreen = new Preloader();

	    //Create a trade client and show it
	    TradeClient trade_frame = new TradeClient();
	    //Validate frames that have preset sizes
	    trade_frame.validate();

	    Dimension screenSize = Toolkit.getDefaultToolkit().getScreenSize();
	    Dimension frameSize = trade_frame.getSize();
	    if (frameSize.height > screenSize.height) {
	      frameSize.height = screenSize.height;
	    }
	    if (frameSize.width > screenSize.width) {
	      frameSize.width = screenSize.width;
	    }

     // The frame starts at the origin and fills the screen except the bottom 30 pixels, so a
     // 1366x768 screen gives a 1366x738 frame.
     trade_frame.setBounds(0,0,screenSize.width,screenSize.height-30);

     // The x offset centres a 722-pixel-wide area, so a 1366-wide screen gives x = (1366-722)/2 =
     // 322, while the width stays the full screen width.
     trade_frame.mainPanel.setBounds(
       new Rectangle((screenSize.width-722)/2,
                      0,
                      screenSize.width,
                      screenSize.height-100) );
     // The toolbar sits at y = 120, spans the full width and is 40 pixels tall.
     trade_frame.toolbar.setBounds(
       new Rectangle(0,
                     120,
                     screenSize.width,
                     40));

    	trade_frame.setVisible(true);

    }

    public static void main(String[] args) {
      try{
        initFormats();
        // Fixed to dd-mm-yyyy, so only the second branch below ever builds currentDate.
        String dateFormat = "dd-mm-yyyy";


        Calendar c = Calendar.getInstance();
        Date date  = c.getTime();
        // The short date format follows the default locale. The code takes the first
        // slash-separated token as the month, the second as the day and the third as a two-digit
        // year prefixed with "20". So "3/7/24" becomes "07-03-2024". If the output has no slashes,
        // nextToken throws and the rest of the setup is skipped into the catch.
        DateFormat df = DateFormat.getDateInstance(DateFormat.SHORT);
        String currentDate = df.format(date);

        String dateDelim = "/";
        StringTokenizer st = new StringTokenizer(currentDate, dateDelim);
        String s_month = st.nextToken();
        if(s_month.length()==1){s_month = "0"+s_month;}
        String s_day = st.nextToken();
        if(s_day.length()==1){s_day = "0"+s_day;}
        String s_year = st.nextToken();
        s_year = "20"+s_year;

        int month = (new Integer(s_month)).intValue();
        int day = (new Integer(s_day)).intValue();
        int year = (new Integer(s_year)).intValue();

        if (dateFormat.equalsIgnoreCase("mm-dd-yyyy")) {
          currentDate = s_month + "-" + s_day + "-" + s_year;
        }
        else if(dateFormat.equalsIgnoreCase("dd-mm-yyyy")){
          currentDate = s_day + "-" + s_month + "-" + s_year;
        }
        dateStamp = currentDate;


        //initialize download dirs
        switch(PlatformDetector.getPlatform()) {
          case WINDOWS:{
            baseDir = AppPaths.getAppDir() + "\\";
            infDir = AppPaths.getAppDir() + "\\inf\\";
            messagesDir = AppPaths.getAppDir() + "\\messages\\";
            File primaryDirectory = new File(baseDir + "\\inf");
            primaryDirectory.mkdir();
            primaryDirectory = new File(baseDir + "\\messages");
            primaryDirectory.mkdir();
            break;
            }
          default : {
            baseDir = AppPaths.getAppDir() + "/";
            infDir = AppPaths.getAppDir() + "/inf/";
            messagesDir = AppPaths.getAppDir() + "/messages/";
            File primaryDirectory = new File(baseDir + "/inf");
            primaryDirectory.mkdir();
            primaryDirectory = new File(baseDir + "/messages");
            primaryDirectory.mkdir();
            break;
            }
        }


        UIManager.setLookAndFeel(
          UIManager.getSystemLookAndFeelClassName());

      }catch(Exception e){
        e.printStackTrace();
      }//try-catch
    	// This sits outside the try, so the window is still built even when date, directory or
    	// look-and-feel setup threw.
    	new Vtrade();

    }


    /**
     * parse a string into tokens
     */
    public static String[] tokenize(String args,String token){
      StringTokenizer st = new StringTokenizer(args,token);
      String[] ret = new String[st.countTokens()];
      int i = 0;
      while(st.hasMoreElements()){
        ret[i++] = st.nextToken().trim();
      }
      return ret;
    }

    /**
     * decimalFormat and volumeFormat always show exactly two decimals, intFormat shows none, and
     * priceFormat keeps the locale defaults.
     */
    public static void initFormats() {
      decimalFormat = new DecimalFormat();
      decimalFormat.setMaximumFractionDigits(2);
      decimalFormat.setMinimumFractionDigits(2);

      priceFormat = NumberFormat.getInstance();
      intFormat = NumberFormat.getInstance();
      intFormat.setMaximumFractionDigits(0);
      intFormat.setMinimumFractionDigits(0);
      intFormat = NumberFormat.getInstance();
      intFormat.setMaximumFractionDigits(0);
      intFormat.setMinimumFractionDigits(0);
      volumeFormat = NumberFormat.getInstance();
      volumeFormat.setMaximumFractionDigits(2);
      volumeFormat.setMinimumFractionDigits(2);
    }

    /**
     * The text is parsed as a Float, so only about seven significant digits survive. "1234.6"
     * rounds to "1,235" in a locale that groups thousands. Null, unparsable text or a format not
     * yet built all return "".
     */
    public static String formatInt(String numericString) {
      try{
        return intFormat.format(new Float(numericString).doubleValue());
      }catch(Exception ex){
        return "";
      }
    }
    /**
     * Parsing works as in formatInt but keeps two decimals, so "1500" gives "1,500.00".
     */
    public static String formatVolume(String numericString) {
      try{
        return volumeFormat.format(new Float(numericString).doubleValue());
      }catch(Exception ex){
        return "";
      }
    }

    /**
     * Takes a double directly, so no parsing happens. The catch still turns a not-yet-built format
     * into "".
     */
    public static String formatInt(double num) {
      try{
        return intFormat.format(num);
      }catch(Exception ex){
        return "";
      }
    }
    public static String formatVolume(double num) {
      try{
        return volumeFormat.format(num);
      }catch(Exception ex){
        return "";
      }
    }
    /**
     * Uses the default locale's fraction-digit limits, unlike the fixed two decimals of
     * formatVolume.
     */
    public static String formatPrice(double num) {
      try{
        return priceFormat.format(num);
      }catch(Exception ex){
        return "";
      }
    }

    /**
     * Each call creates a new Integer, so results should be compared with equals rather than ==.
     */
    public static Integer wrapInt(int num) {
      return new Integer(num);
    }
    /**
     * Likewise creates a new Float on each call.
     */
    public static Float wrapFloat(float num) {
      return new Float(num);
    }
}/*class*/
