/*
 * Form for a nick of up to 10 characters. OK replaces its items with a status text showing the
 * nick and won-match count, and leaves the form on screen. Cancel returns to the menu canvas in
 * its "menu" state.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

class ScoreSubmitForm extends Form implements CommandListener{
	PlanetSoccer_SE1 midlet;
	TextField nickField;	
	Command okCommand;
	Command cancelCommand;
		
	ScoreSubmitForm(PlanetSoccer_SE1 m){
		super("Global Scorecard");
		midlet=m;
		nickField=new TextField("Enter your nick","",10,TextField.ANY);
		okCommand=new Command("OK",Command.OK,1);
		cancelCommand=new Command("Cancel",Command.CANCEL,2);
		this.append(nickField);
		this.addCommand(okCommand);
		this.addCommand(cancelCommand);
		this.setCommandListener(this);
		
	}
	
	 
	public void commandAction(Command c,Displayable s){
		if(c==okCommand){
			// Deleting from the last index down keeps the indices still to visit valid.
			for(int i=this.size()-1;i>=0;i--){
				this.delete(i);
			}
			this.append("\nsubmitting your score...");
			this.append("\nNick "+nickField.getString()+"\n"+
			"Score "+midlet.match.wonMatches+"\n");
		}
		if(c==cancelCommand){
			
			midlet.menuCanvas.state="menu";
			midlet.menuCanvas.selection=0;
			midlet.display.setCurrent(midlet.menuCanvas);
			
		}
	}
}
