/*
 * A form that, once built, starts a background thread to fetch a top-score list over HTTP, parse
 * its "~~"-separated name/score text and list up to ten entries. Cancel or Back returns to the
 * menu canvas and nulls the command fields. The fetch thread reads a null backCommand as "the user
 * has left", and then stops updating the form.
 */
import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

class ScoreboardForm extends Form implements CommandListener, Runnable {

	/**
	 * Set to null by commandAction; run reads a null backCommand as the user having left the form.
	 */
	Command cancelCommand;
	Command backCommand;
	PlanetSoccer_SE1 midlet;
	Alert errorAlert;
	Thread fetchThread;
	/**
	 * Rows of name (column 0) and score (column 1), filled by parseScores.
	 */
	private String[][] scores;
	/**
	 * Raw response body, built up one char at a time.
	 */
	private String response;
	HttpConnection connection;
	
	/**
	 * Sent as the request's top parameter and used as the number of rows listed.
	 */
	public static final int TOP_SCORES = 10;
	public static final int MAX_ENTRIES = 10;
	public static final int FIELD_COUNT = 2;

	ScoreboardForm(PlanetSoccer_SE1 m) {
		super("Global Scorecard");
		midlet = m;
		cancelCommand = new Command("Cancel", Command.CANCEL, 2);
		backCommand = new Command("Back", Command.BACK, 2);
		// Placeholder at item 0, which parseScores removes with delete(0).
		append("Retrieving top 10 scores ... ");
		addCommand(cancelCommand);
		setCommandListener(this);
		errorAlert = new Alert("Connection Error");
		errorAlert.setString("Couldn't retrieve data from the server.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);
		// The network fetch runs off the UI thread, so the constructor returns at once.
		fetchThread = new Thread(this);
		fetchThread.start();
	}

	public void commandAction(Command c, Displayable d) {
		// Nulling the commands marks the form as abandoned for the still-running fetch thread.
		if ((c == cancelCommand) || (c == backCommand)) {
			cancelCommand = null;
			errorAlert = null;
			backCommand = null;
			midlet.menuCanvas.state = "menu";
			midlet.menuCanvas.selection = 0;
			midlet.display.setCurrent(midlet.menuCanvas);
		}
	}

	public void run() {
		InputStream in = null;
		try {
            int ch;
            try {
                // 11 rows leave one spare beyond the ten that are listed.
                scores = new String[11][FIELD_COUNT];
                response = "";
                String gameId = "PlanetSoccer";
                connection = (HttpConnection) Connector.open("http://www.scoreserver.example/backend/globalhighscore.asp?game=" + gameId + "&series=SE1" + "&top=" + TOP_SCORES);
                System.out.println("Connection established " + connection);
                in = connection.openInputStream();
                System.out.println("line executed ");
                // getLength returns -1 when the length is unknown; that case reads byte by byte
                // until -1.
                int length = (int) connection.getLength();
                if (length > 0) {
                    byte[] data = new byte[length];
                    new DataInputStream(in).readFully(data);
                    for (int i = 0; i < data.length; i++) {
                        // Each byte is cast straight to char, with no charset decoding.
                        response += (char) data[i];
                    }
                } else {
                    while ((ch = in.read()) != -1) {
                        response += (char) ch;
                    }
                }
                parseScores();
                in.close();
                in = null;
                if (backCommand == null)
                    return; // cancelled: the user has left this form
                // Once the list is shown, Cancel is swapped for Back.
                removeCommand(cancelCommand);
                addCommand(backCommand);
            } catch (Exception e) {
                if (backCommand == null)
                    return;
                midlet.menuCanvas.state = "menu";
                // Shows the alert and then returns to this form, which is emptied below and left
                // with only the instruction text.
                midlet.display.setCurrent(errorAlert, this);
                for (; size() > 0;) {
                    delete(size() - 1);
                }
                e.printStackTrace();
                removeCommand(cancelCommand);
                addCommand(backCommand);
                append("Press \"Back\" to go back to the Main Menu.");
            }
        } finally {
            // The stream and connection are closed on both the success and failure paths; errors
            // from closing are ignored.
            if (connection != null) {
                try {
                    if (in != null)
                        in.close();
                    connection.close();
                } catch (Exception ignored) {
                }
            }
        }
	}

	private void parseScores() {
		try {
			delete(0);
			int entry = 0;
			int field = 0;
			scores[entry][field] = "";
			// Entries are separated by "~~": name, score, name, score, ...
			for (int i = 0; i < response.length(); i++) {
				// On "~~", a finished score moves to the next entry's name, and otherwise the
				// score field starts; i++ skips the second '~'. Example: "Ann~~120~~Bob~~95" gives
				// rows {Ann, 120} and {Bob, 95}.
				if (((response.charAt(i) == '~') && (response.charAt(i + 1) == '~'))) {
					if (field == 1) {
						entry++;
						field = 0;
					} else {
						field++;
					}
					scores[entry][field] = "";
					i++;
				} else {
					scores[entry][field] += response.charAt(i);
				}
			}
            try {
                // Clears every remaining item before the list is appended.
                for (; size() > 0;) {
                    delete(size() - 1);
                }
            } catch (Exception ignored) {
            }
			append("Top 10 scores\n");
			for (int i = 0; i < TOP_SCORES; i++) {
				// Rows never reached stay null and are skipped, as are empty names and the text
				// "null".
				if ((scores[i][0] != null) && (scores[i][0].length() != 0) && !scores[i][0].equals("null")) {
					append("" + (i + 1) + ". " + scores[i][0] + " - "	+ scores[i][1] + "\n");
				}
			}
		} catch (Exception e) {
			// On any parse error the message is printed and the form keeps whatever items it
			// already had.
			System.out.println("cud not format");
		}
	}
}
