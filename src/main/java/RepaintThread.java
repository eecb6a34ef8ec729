/**
 * Drives redrawing by endlessly repainting whichever of the menu canvas or match is on screen,
 * then sleeping 60 ms.
 */
class RepaintThread extends Thread {
	
	PlanetSoccer_SE1 game;
	
	RepaintThread(PlanetSoccer_SE1 game)
	{
		this.game=game;
	}
	
	 public void run() {
		 while(true)  {
	  
		try {
              if (game.display.getCurrent()==game.menuCanvas)
                 game.menuCanvas.repaint();
              else if (game.display.getCurrent()==game.match)
                  game.match.repaint();
			  Thread.sleep(60);
		   }
		   catch (Exception e)   {
	           System.out.println("Exception caught "+ e);
		}
	}
  }
}
