import javax.microedition.io.Connector;
import javax.microedition.io.HttpConnection;
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

// 
//   This class creates the Form to let user submit his score 
//   to the global scoreboard.
//       
class ScoreSubmitForm2 extends Form implements CommandListener,Runnable {

  PlanetSoccer_SE1 game;

  TextField nickField,emailField,countryField;

  Command okCommand;
  Command cancelCommand;

  Alert        alert;		// alert to be displayed to indicate
				// compulsary fields missing

  // Declare a thread to submit the score in the background
  Thread submitThread;

  // Connection to the score server
  HttpConnection 	connection;

/**
   This function is the constructor
   It initializes the textfields and adds commands
**/
  ScoreSubmitForm2(PlanetSoccer_SE1 game) {

    super("Global Scorecard");   // the title of your form

    this.game=game;

    alert = new Alert("Global Scorecard");
    alert.setString("Please enter mandatory fields marked with '*'.");
    alert.setType(AlertType.ERROR);
    alert.setTimeout(1000);

    // Creation of the text fields for i/p of data
    nickField = new TextField("* Enter your nick:", "", 10, TextField.ANY);
    emailField= new TextField("Enter your e-mail address:", "", 50, TextField.EMAILADDR);
    countryField = new TextField("* Enter your Country:", "", 30, TextField.ANY);
    // Commands
    okCommand=new Command("OK",Command.OK,1);
    cancelCommand=new Command("Cancel",Command.CANCEL,2);

    // appending the text fields
    append(nickField);
    append(emailField);
    append(countryField);

    // adding commands
    addCommand(okCommand);
    addCommand(cancelCommand);

    setCommandListener(this);

  }
/**
   This listens to events associated with commands and takes
   appropriate action 
**/
  public void commandAction(Command c, Displayable s){

    if (c==okCommand) {
      // Nick and country are mandatory
       if (nickField.getString().equals("")||countryField.getString().equals("")) {
	game.display.setCurrent(alert,this);
      } 
      else {
	 game.nick=nickField.getString();
	 game.email=emailField.getString();
	 game.country=countryField.getString();
	 // Submit in the background and remove the OK command
	 submitThread=new Thread(this);
	 submitThread.start();
	 removeCommand(okCommand);

      }    
    }
    else if (c==cancelCommand) {
     okCommand=null;
  	 cancelCommand=null;
  	 nickField=null;
  	 emailField=null;
  	 countryField=null;
     game.menuCanvas.state="menu";
  	 game.menuCanvas.selection=0;
	 game.display.setCurrent(game.menuCanvas);

    }
  }
  
/**
   This function is implemented as the thread and is responsible
   for the complete i/o with the server over the network.
**/
  public void run() {

	try {

	System.out.println(this.size());
	// clear all found temporary text here
	while (this.size()>0) {
		this.delete(this.size()-1);
	    }

	this.append("\nsubmitting your score...");
	this.append("\n"+"Nick "+nickField.getString()+"\n"+"Score "+game.match.wonMatches+
		"\n"+"e-mail Address "+emailField.getString()+"\n"+"Country "+countryField.getString()+"\n");

	    // Open the connection
	    connection = (HttpConnection)Connector.open("http://www.reefgames.example/backend/scoresubmission.asp?game=PlanetSoccer&name="+encode(nickField.getString().replace(' ','_'))+
			  "&score="+game.match.wonMatches+
			  "&series=SE1"+
			  "&email="+encode(emailField.getString())+
              "&country="+encode(countryField.getString()));
	    System.out.println("Connection accepted "+ connection);

	    // Get the length of the response
	    connection.getLength();
	    // An error status means the score was not taken
	    if (connection.getResponseCode()!=HttpConnection.HTTP_OK)
	      throw new java.io.IOException("HTTP "+connection.getResponseCode());

	    // clear all found temporary text here
	    while (this.size()>0) {
	      this.delete(this.size()-1);
	    }

        removeCommand(okCommand);
        okCommand=null;
  		cancelCommand=null;
  		nickField=null;
  		emailField=null;
  		countryField=null;
        game.menuCanvas.state="menu";
		game.display.setCurrent(game.menuCanvas);
	  }
	catch (Exception e)   {
	    System.out.println("Exception caught "+ e);
	    e.printStackTrace();
	    // clear all found temporary text here
	    while (this.size()>=1) {
	      this.delete(this.size()-1);
	    }

            this.append("Connection Failed\n");
	}
	finally {
		try {
			if (connection != null)
				connection.close();
	    }
	    catch (Exception e)
	    {}
	}
  }

/**
   Percent-encodes a value so it cannot add or change query parameters.
**/
  private static String encode(String value) {
    StringBuffer sb=new StringBuffer();
    for (int i=0;i<value.length();i++) {
      char c=value.charAt(i);
      if ((c>='a'&&c<='z')||(c>='A'&&c<='Z')||(c>='0'&&c<='9')||c=='-'||c=='_'||c=='.'||c=='~'||c>=0x80) {
        sb.append(c);
      }
      else {
        sb.append('%');
        if (c<0x10)
          sb.append('0');
        sb.append(Integer.toHexString(c).toUpperCase());
      }
    }
    return sb.toString();
  }
}
