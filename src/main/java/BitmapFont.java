/*
 * Draws bitmap text by clipping one glyph-sized rectangle at a time and shifting a whole
 * glyph-strip image left, so that only the wanted glyph shows through. loadFontImages must run
 * first, because it sets the shared spacing fields and the strip images that callers pass to the
 * draw methods. The measure methods add up the same width tables as the draw methods, and drawText
 * and drawSmallText use them to centre text when the anchor is 20. Each draw call ends by
 * resetting the clip to a 240x320 rectangle.
 */
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

public final class BitmapFont 
{
	
	/**
	 * Static fields, so every BitmapFont instance and every static call shares one set of values;
	 * they stay 0 until loadFontImages runs.
	 */
	static int spaceWidth;
	static int charHeight;
	static int letterSpacing;
	
	public BitmapFont()
    {
		loadFontImages();
    }
	
	/**
	 * Loads the images in order inside one try block, so a failing load leaves that image and
	 * every later one unset and only prints a message. The spacing fields are assigned before the
	 * try, so they are set even when a load fails.
	 */
	static final void loadFontImages() 
	{
		spaceWidth = 6;
		charHeight = 7;
		letterSpacing = 1;
		try 
		{
			countryFont = Image.createImage("/txtimg/txt5.png");
			countryHighlightFont = Image.createImage("/txtimg/txt6.png");
			whiteFont = Image.createImage("/txtimg/txt3.png");
			menuFont = Image.createImage("/txtimg/txt.png");
			Image.createImage("/txtimg/txt1.png");
			menuHighlightFont = Image.createImage("/txtimg/txt2.png");
		} catch (Exception exception)
		{
			System.out.println("Exception while loading font images...");
		}
	}
	
	/**
	 * Pixel widths for 43 glyph slots: indexes 0-25 are A-Z, 26-35 are digits 0-9 and 36-42 are
	 * the symbols that drawText maps by hand.
	 */
	static final int[] upperWidths = {6, 6, 6, 6, 6, 6, 6, 6, 5, 3, 5, 5, 7, 5, 6, 6,
    6, 6, 6, 5, 6, 6, 7, 7, 7, 7, 5, 1, 5, 5, 5, 5, 5, 5, 5, 5, 5, 4,
    5, 5, 5, 5, 5};
	static final int[] upperOffsets = {0, 6, 12, 18, 24, 30, 36, 42, 48, 53, 56, 61, 66, 73, 78, 84,
         90, 96, 102, 108, 113, 119, 125, 132, 139, 146, 0, 5, 6, 11, 16, 21, 26, 31, 36, 41, 46, 51, 56, 61, 66, 71, 76};

	public static Image menuFont;
	public static Image menuHighlightFont;
	public static Image countryHighlightFont;
	public static Image countryFont;
	public static Image whiteFont;
	
	/**
	 * Running sums of lowerWidths (a = 0, b = 6, ..., f = 30 + 6... f starts at 30, g at 34),
	 * giving each lower-case glyph's x position in its strip row.
	 */
	static final int[] lowerOffsets = {0, 6, 12, 18, 24, 30, 34, 40,
      46, 49, 52, 58, 62, 69, 74, 80, 86, 92, 96, 101, 105, 110,
				 116, 123, 129, 135};
	
	static final int[] lowerWidths = {6, 6, 6, 6, 6, 4, 6, 6, 3, 3, 6, 4, 7, 5, 6, 6,
      6, 4, 5, 4, 5, 6, 7, 6, 6, 6};
	
	// Only letters use their own width; every other character counts as spaceWidth.
	static final int measureText(String s)
   {
      // Adds one letterSpacing between each pair of characters. For "AB" this is 6 + 6 + 1 = 13,
      // and an empty string gives -1.
      int sum = 0;
      // Upper-casing first means lower-case letters measure with the capital widths, matching
      // drawText, which upper-cases too.
      s = s.toUpperCase();
      for(int i = 0; i < s.length(); i++)
      {
          char c = s.charAt(i);
          if(c >= 65 && c <= 90)
              sum += upperWidths[s.charAt(i) - 65];
          else
              sum += spaceWidth;
      }

      sum += (s.length() - 1) * letterSpacing;
      return sum;
  }
	
	static final int measureSmallText(String s, boolean flag)
   {
      // Lower-case letters use lowerWidths, a space adds 3 and any other character adds 5, plus
      // letterSpacing between characters. For example, "ab c" gives 6 + 6 + 3 + 6 + 3 = 24. The
      // boolean argument is not read.
      int sum = 0;
      for(int i = 0; i < s.length(); i++)
      {
          char c = s.charAt(i);
          if(c >= 97 && c <= 122)
              sum += lowerWidths[s.charAt(i) - 97];
          else
          if(c == 32)
              sum += 3;
          else
              sum += 5;
      }

      sum += (s.length() - 1) * letterSpacing;
      return sum;
  }
	
	// Draws upper-case text from a glyph strip; anchor 20 centres the text on x.
	// rowOffset selects the glyph row in the strip for letters and symbols.
	static final void drawText(Graphics g, String s, int x, int y, int anchor, int rowOffset, Image image)
   {
       // 20 is Graphics.TOP | Graphics.LEFT. The same anchor value is then passed to every
       // drawImage call below.
       if(anchor == 20)
           x -= measureText(s) / 2;
       s = s.toUpperCase();
       for(int k = 0; k < s.length(); k++)
          
       {
      	
    	  char c;
	      if((c = s.charAt(k)) >= 65 && c <= 90)
	       {
	      	 int j = c - 65;
	      	 // The clip exposes only this glyph's cell. Drawing the strip at x - offset puts the
	      	 // glyph's column at x. For example, 'C' (j = 2) clips 6 px and draws the strip at x -
	      	 // 12.
	      	 g.setClip(x, y, upperWidths[j], charHeight);
	           g.drawImage(image, x - upperOffsets[j], y - rowOffset, anchor);
	           x += upperWidths[j] + letterSpacing;
	       }
	      else if(c > 47 && c < 58)
	      {
	      	  // Maps '0' (48) to slot 26, the first slot of the second table row. The digit row is
	      	  // always drawn 8 px up, whatever rowOffset is.
	      	  int j = c - 22;
	              g.setClip(x, y, upperWidths[j], charHeight);
	              g.drawImage(image, x - upperOffsets[j], y - 8, anchor);
	              x += upperWidths[j] + letterSpacing;
	              // Clearing rowOffset means letters and symbols after a digit or brace, for the
	              // rest of the string, are taken from the strip's top row.
	              rowOffset = 0;
	      } else if(c == 123)
	       {
	      	  // '{' and '}' use slots 36 and 37 from the 8 px row. '%' also uses slot 36 but from
	      	  // rowOffset.
	      	  int j = 36;
	           g.setClip(x, y, upperWidths[j], charHeight);
	           g.drawImage(image, x - upperOffsets[j], y - 8, anchor);
	           x += upperWidths[j] + letterSpacing;
	           rowOffset = 0;
	      }  else if(c == 125)
	       {
	        	  int j = 37;
	              g.setClip(x, y, upperWidths[j], charHeight);
	              g.drawImage(image, x - upperOffsets[j], y - 8, anchor);
	              x += upperWidths[j] + letterSpacing;
	              rowOffset = 0;
	       }  
	     else if( c == 37)
          {
              g.setClip(x, y, upperWidths[36], charHeight);
              g.drawImage(image, x - upperOffsets[36], y - rowOffset, anchor);
              x += upperWidths[36] + letterSpacing;
          } else if( c == 46)
          {
              g.setClip(x, y, upperWidths[38], charHeight);
              g.drawImage(image, x - upperOffsets[38], y - rowOffset, anchor);
              x += upperWidths[38] + letterSpacing;
          } else if( c == 43 )
          {
              g.setClip(x, y, upperWidths[39], charHeight);
              g.drawImage(image, x - upperOffsets[39], y - rowOffset, anchor);
              x += upperWidths[39] + letterSpacing;
          } else if(c == 45 )
          {
              g.setClip(x, y, upperWidths[40], charHeight);
              g.drawImage(image, x - upperOffsets[40], y - rowOffset, anchor);
              x += upperWidths[40] + letterSpacing;
          } else if(c == 63)
          {
              g.setClip(x, y, upperWidths[41], charHeight);
              g.drawImage(image, x - upperOffsets[41], y - rowOffset, anchor);
              x += upperWidths[41] + letterSpacing;
          } else if( c == 33)
          {
              g.setClip(x, y, upperWidths[42], charHeight);
              g.drawImage(image, x - upperOffsets[42], y - rowOffset, anchor);
              x += upperWidths[42] + letterSpacing;
          } else
          {
              // Unmapped characters, including spaces, draw nothing and only advance the pen by
              // one space plus spacing.
              x += spaceWidth + letterSpacing;
          }
      }

      // Replaces any clip the caller had set with a fixed 240x320 rectangle.
      g.setClip(0, 0, 240, 320);
  }
	
	// Draws mixed-case text: upper case and digits on fixed 6 px cells, lower case proportional, symbols from row 20.
	static final void drawSmallText(Graphics g, String s, int x, int y, int anchor, Image image)
   {
      // Centres using measureSmallText, whose per-character widths differ from the advances below
      // for capitals, digits, '.', '\'' and spaces.
      if(anchor == 20)
          x -= measureSmallText(s, true) / 2;
      for(int j = 0; j < s.length(); j++)
      {
          char c;
          if((c = s.charAt(j)) < 58 && c > 47)
          {
              g.setClip(x, y, 5, 9);
              // Digits sit 10 px down the strip in 6 px cells. For example, '3' draws the strip at
              // x - 18, and only a 5 px wide cell is shown.
              g.drawImage(image, x - (c - 48) * 6, y - 10, 0);
              x += 6;
          } else
          if(c > 64 && c < 91)
          {
              g.setClip(x, y, 5, 9);
              // Capitals share the top row in the same 6 px cells, so 'C' draws the strip at x -
              // 12.
              g.drawImage(image, x - (c - 65) * 6, y, 0);
              x += 6;
          } else
          if(c > 96 && c < 123)
          {
              // Lower case comes from the row 30 px down, with a 12 px tall clip and proportional
              // widths. This is the only branch that passes the caller's anchor to drawImage; the
              // others pass 0.
              g.setClip(x, y, lowerWidths[c - 97], 12);
              g.drawImage(image, x - lowerOffsets[c - 97], y - 30, anchor);
              x += lowerWidths[c - 97] + letterSpacing;
          } else
          
          {
              switch(c)
              {
              case 33: // '!'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 18, y - 20, 0);
                  x += 6;
                  break;

              case 44: // ','
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 6, y - 20, 0);
                  x += 6;
                  break;

              case 46: // '.'
                  g.setClip(x, y, 5, 9);
                  // '.' uses column 0 of the symbol row and advances only 2 px, so the next glyph
                  // starts close to it.
                  g.drawImage(image, x, y - 20, 0);
                  x += 2;
                  break;

              case 58: // ':'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 60, y - 20, 0);
                  x += 6;
                  break;

              case 59: // ';'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 66, y - 20, 0);
                  x += 6;
                  break;

              case 60: // '<'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 102, y - 20, 0);
                  x += 6;
                  break;

              case 61: // '='
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 108, y - 20, 0);
                  x += 6;
                  break;

              case 62: // '>'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 114, y - 20, 0);
                  x += 6;
                  break;

              case 63: // '?'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 12, y - 20, 0);
                  x += 6;
                  break;

              case 64: // '@'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 24, y - 20, 0);
                  x += 6;
                  break;

              case 95: // '_'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 42, y - 20, 0);
                  x += 6;
                  break;

			case 123: // '{'
                  // The braces use an 8x4 clip at column 143: '{' is taken from 25 px down and '}'
                  // from 20 px down.
                  g.setClip(x, y, 8, 4);
                  g.drawImage(image, x - 143, y - 25, 0);
                  x += 6;
                  break;  
            case 125: // '}'
                  g.setClip(x, y, 8, 4);
                  g.drawImage(image, x - 143, y - 20, 0);
                  x += 6;
                  break;
              case 35: // '#'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 90, y - 20, 0);
                  x += 6;
                  break;

              case 36: // '$'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 126, y - 20, 0);
                  x += 6;
                  break;

              case 37: // '%'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 78, y - 20, 0);
                  x += 6;
                  break;

              case 38: // '&'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 132, y - 20, 0);
                  x += 6;
                  break;

              case 39: // '\''
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 30, y - 20, 0);
                  // The apostrophe advances 4 px instead of the usual 6.
                  x += 4;
                  break;

              case 40: // '('
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 48, y - 20, 0);
                  x += 6;
                  break;

              case 41: // ')'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 54, y - 20, 0);
                  x += 6;
                  break;

              case 42: // '*'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 84, y - 20, 0);
                  x += 6;
                  break;

              case 43: // '+'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 96, y - 20, 0);
                  x += 6;
                  break;

              case 45: // '-'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 36, y - 20, 0);
                  x += 6;
                  break;

              case 47: // '/'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 72, y - 20, 0);
                  x += 6;
                  break;

              case 94: // '^'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 138, y - 20, 0);
                  x += 6;
                  break;

              case 124: // '|'
                  g.setClip(x, y, 5, 9);
                  g.drawImage(image, x - 120, y - 20, 0);
                  x += 6;
                  break;

              default:
                  // Spaces and any character not listed draw nothing and advance 5 px.
                  x += 5;
                  break;
              }
          }
      }
      g.setClip(0, 0, 240, 320);
  }
}
