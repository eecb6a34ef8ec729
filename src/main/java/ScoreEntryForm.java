/*
 * Asks for a name of up to 8 characters. OK with an empty name shows an error alert for one second
 * and then returns to this form. Otherwise the score is stored and the menu canvas is shown in its
 * "wannacompete" state. Cancel goes to the same menu state without saving.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class ScoreEntryForm extends Form implements CommandListener {
	PlanetSoccer_SE1 midlet;
	TextField nameField;
	Command okCommand;
	Command cancelCommand;
	Alert errorAlert;

	ScoreEntryForm(PlanetSoccer_SE1 m) {
		super("Top Score");
		midlet = m;
		errorAlert= new Alert("Top Score");
		errorAlert.setString("Please enter your name.");
		errorAlert.setType(AlertType.ERROR);
		errorAlert.setTimeout(1000);
		nameField = new TextField("Enter your name", "", 8, TextField.ANY);
		okCommand = new Command("OK", Command.OK, 1);
		cancelCommand = new Command("Cancel", Command.CANCEL, 1);
		this.append(nameField);
		this.addCommand(okCommand);
		this.addCommand(cancelCommand);
		this.setCommandListener(this);

	}

	public void commandAction(Command c, Displayable s) {
		if (c == okCommand) {
			if(nameField.getString().equals("")){
			midlet.display.setCurrent(errorAlert,this);
			}
			else{
				// The name and won-match count overwrite slot 5, the last of six. saveScores then
				// sorts, so the entry stays in slot 5 only if it is the lowest.
				SaveData.playerScores[5]=midlet.match.wonMatches;
				SaveData.playerNames[5]=nameField.getString();
				SaveData.saveScores(SaveData.playerNames,SaveData.playerScores);
				nameField=null;
				okCommand=null;
				midlet.display.setCurrent(midlet.menuCanvas);
				midlet.menuCanvas.state="wannacompete";
				midlet.menuCanvas.selection=0;
				
			}
			
		} else if (c == cancelCommand) {
			okCommand=null;
			cancelCommand=null;
			nameField=null;
			midlet.menuCanvas.state="wannacompete";
		midlet.menuCanvas.selection=0;
			midlet.display.setCurrent(midlet.menuCanvas);
		}
	}

}
