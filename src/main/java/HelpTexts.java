/**
 * Holds shared constants: four help and promotion strings whose text is broken up by '^' markers,
 * and four integers, a tileSize of 20, an sX of 0 and an fW/fH pair of 176 by 208. Interface
 * fields are implicitly public static final, so implementing classes read them unqualified.
 */
public interface HelpTexts {
	String shootHelpText=
	"Shoot down the Riderz ^gang before they reach ^the armoured truck. Use ^Left/4 -Right/6 -Up/2 -^ Down/8 keys for ^surveillance and locking ^on target Fire/5:To ^shoot. Beware of the ^flashing gang members ^are shooting at you.Shoot ^them first to survive ^the gun fight.";
	String topScoresInfoText=
	"List of top 10 players ^and their score. ^Downloading data may ^take some time. This functionality is ^available only with ^compatible handsets and ^operator networks.";
	String promoText=
	"Did you know that Fugu ^is a fatal delicacy? ^Now experience the same ^heart pounding but yet ^deliciously prepared ^menu of games ^@www.mobilegames.example. ^What r u waiting for? ^Get Hooked!";
	String wannaCompeteText=
	"Wanna compete with ^other gamers? Submit ^your score now ^(Note: This function is ^available  only with ^compatible handsets & ^operator networks.)";
	int tileSize=20;
	int sX=0;
	int fW=176;
	int fH=208;
}
