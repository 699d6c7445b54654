/*
 * Reads the server's byte stream on its own thread, splits it into '$'-terminated commands and
 * passes each one, with a date string built once in the constructor, to a ServerCommandHandler.
 * Text that arrives without its closing '$' waits in the message field until a later read
 * completes it. When the read loop ends for any reason, the user is asked whether to log in again
 * with the last used credentials.
 */
package tradeapp;

import java.io.DataInputStream;
import java.io.EOFException;
import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.StringTokenizer;

import javax.swing.JOptionPane;

public final class ServerMessageReader
  implements Runnable
{
  Thread thread;
  private TradeClient client;
  private int bufferSize;
  private DataInputStream input;
  static String empty = "";
  private String line;
  private String message;
  private String date;
  
  public ServerMessageReader(TradeClient client, DataInputStream input, int bufferSize) {
    this.client = client;
    this.input = input;
    this.bufferSize = bufferSize;
    
    String prePatternForServerDate = "dd-mm-yyyy";
    
    Calendar calendar = Calendar.getInstance();
    Date now = calendar.getTime();
    String serverDate = DateFormat.getDateInstance(DateFormat.SHORT).format(now);
    
    // The default-locale short date is split on '/', so a format with fewer than three such parts
    // makes nextToken throw.
    StringTokenizer st = new StringTokenizer(serverDate, "/");
    String tokenDay = st.nextToken();
    if (tokenDay.length() == 1) {
      tokenDay = "0" + tokenDay;
    }
    String tokenMonth = st.nextToken();
    if (tokenMonth.length() == 1) {
      tokenMonth = "0" + tokenMonth;
    }
    // The century is prefixed to the year token, turning "24" into "2024".
    String tokenYear = "20" + st.nextToken();
    // Parsed only to make sure the parts are numeric
    new Integer(tokenDay);
    new Integer(tokenMonth);
    new Integer(tokenYear);
    
    if (prePatternForServerDate.equalsIgnoreCase("mm-dd-yyyy")) {
      serverDate = tokenDay + "-" + tokenMonth + "-" + tokenYear;
    }
    else if (prePatternForServerDate.equalsIgnoreCase("dd-mm-yyyy")) {
      // The pattern is fixed to "dd-mm-yyyy", so this branch always runs and puts the second token
      // first: "3/7/24" gives "07-03-2024".
      serverDate = tokenMonth + "-" + tokenDay + "-" + tokenYear;
    }
    
    this.date = serverDate;
  }
  
  @Override
  public final void run()
  {
    try
    {
      this.message = "";
      for (;;) {
        // Each pass gets a fresh zeroed buffer, so a short read leaves trailing NUL characters,
        // which trim removes along with whitespace.
        byte[] buff = new byte[this.bufferSize];
        
        // read returns a negative count only at end of stream.
        if (this.input.read(buff, 0, this.bufferSize) < 0) {
          throw new EOFException();
        }
        this.line = new String(buff, "UTF-8").trim();
        if (this.line.length() > 0) {
          // Commands end with '$'; text after the last '$' is kept until the rest arrives
          if (this.line.indexOf("$") >= 0) {
            if (this.line.charAt(this.line.length() - 1) == '$') {
              new ServerCommandHandler(this.client, this.message + this.line, this.date).dispatch();
              this.message = "";
            }
            else
            {
              // Every piece except the last is joined without separators and sent as one command
              // after the pending text, and the last piece becomes the new pending text. For
              // pending "A" and pieces "B", "C", the command is "AB" and "C" is kept.
              String[] arr = Vtrade.tokenize(this.line, "$");
              String blend = "";
              for (int i = 0; i < arr.length - 1; i++) {
                blend = blend + arr[i];
              }
              new ServerCommandHandler(this.client, this.message + blend, this.date).dispatch();
              this.message = arr[(arr.length - 1)];
            }
          }
          else
          {
            this.message += this.line;
          }
        }
      }
    }
    catch (Exception e) {
      // Any exception ends the read loop, including end of stream and failures thrown while
      // dispatching a command.
      int res = JOptionPane.showConfirmDialog(this.client, "You have been Logged out from Server \r\nDo you wish to Login Again.", "Logout from Server", JOptionPane.YES_NO_OPTION);
      
      // Yes logs out, then opens a login window filled with the stored user, password and server
      // and submits it. This is skipped if a "User Login" window is already open.
      if (res == JOptionPane.YES_OPTION) {
        this.client.logout();
        String user = TradeClient.userId;
        String password = LoginFrame.lastPassword;
        String server = LoginFrame.lastServer;
        if (!this.client.isWindowOpen("User Login")) {
          LoginFrame loginFrame = new LoginFrame(this.client);
          loginFrame.setLocation(this.client.getWidth() / 2 - loginFrame.getWidth() / 2, this.client.getHeight() / 2 - loginFrame.getHeight());
          this.client.desktop.add(loginFrame);
          loginFrame.toFront();
          loginFrame.grabFocus();
          try {
            loginFrame.setSelected(true);
            loginFrame.userField.setText(user);
            loginFrame.passwordField.setText(password);
            loginFrame.serverField.setText(server);
            loginFrame.submitLogin();
            return;
          } catch (Exception e1) {}
        }
        return;
      }
      // Declining only logs out and requests garbage collection.
      this.client.logout();
      System.gc();
      return;
    }
  }
}
