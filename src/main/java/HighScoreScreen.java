/*
 * Fetches a top-ten score list over HTTP on a background thread and shows it on this form. The
 * constructor shows a placeholder line, attaches Cancel, prepares an error alert and starts a
 * thread that runs run(). run reads the whole response body, splits it on "~~" into name and score
 * pairs, replaces the form contents and swaps Cancel for Back; on failure it shows the alert and a
 * hint line instead. commandAction and run share backCommand: once commandAction sets it to null,
 * run returns without touching commands or the display.
 */
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

final class HighScoreScreen extends Form implements CommandListener, Runnable {
   PlanetSoccer_M2 game;
   Command cancelCommand;
   Command backCommand;
   Thread fetchThread;
   /**
    * Eleven rows of name and score; only the first ten are shown, and the extra row lets the
    * parser step one row past the tenth before it stops.
    */
   private String[][] scores;
   private String response;
   private Alert errorAlert;
   HttpConnection connection;

   HighScoreScreen(PlanetSoccer_M2 game) {
      super("Global Scorecard");
      this.game = game;
      this.cancelCommand = new Command("Cancel", 3, 2);
      this.backCommand = new Command("Back", 2, 2);
      this.append("Retrieving top 10 scores ... ");
      this.addCommand(this.cancelCommand);
      this.setCommandListener(this);
      this.errorAlert = new Alert("Connection Error");
      this.errorAlert.setString("Couldn't retrieve data from the server.");
      this.errorAlert.setType(AlertType.ERROR);
      this.errorAlert.setTimeout(1000);
      this.fetchThread = new Thread(this);
      this.fetchThread.start();
   }

   /**
    * Either command returns to the menu with its first entry selected. The fetch thread goes on,
    * but once the commands are cleared here it leaves the commands and the screen alone.
    */
   public final void commandAction(Command command, Displayable displayable) {
      if(command == this.cancelCommand || command == this.backCommand) {
         this.cancelCommand = null;
         this.errorAlert = null;
         this.backCommand = null;
         this.game.menuCanvas.state = "menu";
         this.game.menuCanvas.selected = 0;
         this.game.display.setCurrent(this.game.menuCanvas);
      }

   }

   public final void run() {
      InputStream stream = null;
      try {
         this.scores = (String[][])null;
         this.scores = new String[11][2];
         this.response = "";
         this.connection = (HttpConnection)Connector.open("http://www.scores.example/backend/globalhighscore.asp?game=PlanetSoccer&series=M2&top=10");
         System.out.println("Connection established " + this.connection);
         stream = this.connection.openInputStream();
         System.out.println("line executed ");
         this.connection.getType();
         // getLength gives -1 when the server sends no length, so the else branch then reads until
         // end of stream.
         int length = (int)this.connection.getLength();
         this.connection.getResponseCode();
         if(length > 0) {
            int ch = 0;

            // Reads at most length bytes or stops early at end of stream; each byte becomes one
            // char.
            for(int count = 0; count < length && (ch = stream.read()) != -1; ++count) {
               this.response += (char)ch;
            }
         } else {
            for(int ch = 0; (ch = stream.read()) != -1; this.response += (char)ch) {
               ;
            }
         }

         try {
            this.delete(0);
            int column = 0;
            int row = 0;
            // Cells start as null, so each cell is set to "" before characters are appended;
            // otherwise concatenation would begin with the text "null".
            this.scores[0][0] = "";

            // Fields are separated by "~~"; each row holds a name and a score.
            for(int pos = 0; pos < this.response.length(); ++pos) {
               // 126 is '~'. Example: "Ann~~500~~Bob~~420~~" gives row 0 = Ann, 500 and row 1 =
               // Bob, 420, and leaves row 2's name empty.
               if(this.response.charAt(pos) == 126 && this.response.charAt(pos + 1) == 126) {
                  if(column == 1) {
                     ++row;
                     column = 0;
                     // Stops parsing once row reaches 11, the array length.
                     if(row >= this.scores.length) {
                        break;
                     }
                  } else {
                     ++column;
                  }

                  this.scores[row][column] = "";
                  // Skips the second '~' of the separator.
                  ++pos;
               } else {
                  this.scores[row][column] = this.scores[row][column] + this.response.charAt(pos);
               }
            }

            try {
               while(this.size() > 0) {
                  this.delete(this.size() - 1);
               }
            } catch (Exception ignored) {
               ;
            }

            this.append("Top 10 scores\n");

            for(int i = 0; i < 10; ++i) {
               // Rows with an empty name or the literal text "null" are left out, but their rank
               // numbers still count.
               if(this.scores[i][0].length() != 0 && !this.scores[i][0].equals("null")) {
                  this.append("" + (i + 1) + ". " + this.scores[i][0] + " - " + this.scores[i][1] + "\n");
               }
            }
         } catch (Exception formatError) {
            System.out.println("cud not format");
         }

         // A null backCommand means the user already returned to the menu, so the screen is left
         // as it is.
         if(this.backCommand == null) {
            return;
         }
         this.removeCommand(this.cancelCommand);
         this.addCommand(this.backCommand);
      } catch (Exception ex) {
         if(this.backCommand == null) {
            return;
         }
         this.game.menuCanvas.state = "menu";
         // Shows the alert for one second, then returns to this form, which is rebuilt below to
         // show only a hint.
         this.game.display.setCurrent(this.errorAlert, this);
         int remaining = this.size();

         while(remaining > 0) {
            this.delete(this.size() - 1);
            --remaining;
         }

         ex.printStackTrace();
         this.removeCommand(this.cancelCommand);
         this.addCommand(this.backCommand);
         this.append("Press \"Back\" to go back to the Main Menu.");
         return;
      } finally {
         // Runs after every path, including the early returns, so the stream and the connection
         // are closed once a connection was opened.
         if(this.connection != null) {
            try {
               if(stream != null) {
                  stream.close();
               }
               this.connection.close();
            } catch (Exception ignored) {
               ;
            }
         }

      }

   }
}
