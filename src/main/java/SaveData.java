/*
 * Persists game data in three MIDP record stores: a six-entry score table in "rms", the level as
 * one int in "level", and a pair of strings in "rms13". Every save serializes with
 * DataOutputStream and overwrites record 1, adding it when the store is empty. Every load reads
 * record 1 only if it exists, so the static defaults stay otherwise. The stream fields and
 * recordBytes are static and reused by all methods, and errors are printed and swallowed.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;

import javax.microedition.rms.RecordStore;

public class SaveData {
	static ByteArrayOutputStream byteOutput;
	static DataOutputStream dataOutput;
	static ByteArrayInputStream byteInput;
	static DataInputStream dataInput;
	/**
	 * Defaults that stay until loadScores fills both arrays in place.
	 */
	static String[] playerNames = { "A", "B", "C", "D", "E", "F" };
	static int[] playerScores = { 0, 0, 0, 0, 0, 0 };
	static RecordStore scoreStore;
	static RecordStore levelStore;
	static RecordStore nickStore;
	static byte[] recordBytes;
	/**
	 * Stays 1 when no level record exists.
	 */
	static int level = 1;
	PlanetSoccer_SE1 midlet;
	static String savedFirst;
	static String savedSecond;

	/**
	 * Exchange sort into descending score order that swaps names alongside, so pairs stay matched.
	 * For example, scores {3, 5} compare 3 < 5 and swap to {5, 3}. It runs over scoreArray's
	 * length, so nickArray must be at least as long.
	 */
	static void sortScores(String nickArray[], int scoreArray[]) {
		for (int i = 0; i < scoreArray.length - 1; i++) {
			for (int j = i + 1; j < scoreArray.length; j++) {
				int tempInteger = 0;
				String tempString = "";
				if (scoreArray[i] < scoreArray[j]) {
					tempInteger = scoreArray[i];
					scoreArray[i] = scoreArray[j];
					scoreArray[j] = tempInteger;
					tempString = nickArray[i];
					nickArray[i] = nickArray[j];
					nickArray[j] = tempString;
				}
			}
		}
	}

	static void saveScores(String nickArray[], int scoreArray[]) {
		try {
			scoreStore = RecordStore.openRecordStore("rms", true);
			byteOutput = new ByteArrayOutputStream();
			dataOutput = new DataOutputStream(byteOutput);
			// Sorting reorders the caller's arrays too, so after a save the lowest score sits in
			// the last slot.
			sortScores(nickArray, scoreArray);
			for (int i = 0; i < nickArray.length; i++) {
				// Record layout is an int score then a UTF name per entry, in rank order.
				dataOutput.writeInt(scoreArray[i]);
				dataOutput.writeUTF(nickArray[i]);
			}
			recordBytes = byteOutput.toByteArray();
			// The first record added to a store gets ID 1, so later saves replace that one record.
			if (scoreStore.getNumRecords() > 0) {
				scoreStore.setRecord(1, recordBytes, 0, recordBytes.length);
			} else {
				scoreStore.addRecord(recordBytes, 0, recordBytes.length);
			}
			scoreStore.closeRecordStore();
			dataOutput = null;
			byteOutput = null;
		} catch (Exception ex) {
			System.out.println("Exception caught " + ex);
		}
	}

	static void loadScores(String nick[], int score[]) {
		try {
			scoreStore = RecordStore.openRecordStore("rms", true);
			if (scoreStore.getNumRecords() > 0) {
				recordBytes = scoreStore.getRecord(1);
				byteInput = new ByteArrayInputStream(recordBytes);
				dataInput = new DataInputStream(byteInput);
				// Reads as many pairs as nick holds. A shorter record ends in an EOFException,
				// which is caught and leaves the rest of the arrays as they were.
				for (int i = 0; i < nick.length; i++) {
					score[i] = dataInput.readInt();
					nick[i] = dataInput.readUTF();
				}
				dataInput = null;
				byteInput = null;
			}
			scoreStore.closeRecordStore();
		} catch (Exception ex) {
			System.out.println("Exception caught " + ex);
		}
	}

	static void saveLevel() {
		try {
			levelStore = RecordStore.openRecordStore("level", true);
			byteOutput = new ByteArrayOutputStream();
			dataOutput = new DataOutputStream(byteOutput);
			dataOutput.writeInt(level);
			recordBytes = byteOutput.toByteArray();
			if (levelStore.getNumRecords() > 0) {
				levelStore.setRecord(1, recordBytes, 0, recordBytes.length);
			} else {
				levelStore.addRecord(recordBytes, 0, recordBytes.length);
			}
			levelStore.closeRecordStore();
			dataOutput = null;
			byteOutput = null;
		} catch (Exception ex) {
			System.out.println("Exception caught " + ex);
		}
	}

	static void loadLevel() {
		try {
			levelStore = RecordStore.openRecordStore("level", true);
			if (levelStore.getNumRecords() > 0) {
				recordBytes = levelStore.getRecord(1);
				byteInput = new ByteArrayInputStream(recordBytes);
				dataInput = new DataInputStream(byteInput);
				level = dataInput.readInt();
				dataInput = null;
				byteInput = null;
			}
			levelStore.closeRecordStore();
		} catch (Exception ex) {
			System.out.println("Exception caught " + ex);
		}
	}

	/**
	 * Writes the two strings in order into one record. loadNickPair reads them back into
	 * savedFirst and savedSecond, which stay null when no record exists.
	 */
	static void saveNickPair(String firstText, String secondText) {
		try {
			nickStore = RecordStore.openRecordStore("rms13", true);
			byteOutput = new ByteArrayOutputStream();
			dataOutput = new DataOutputStream(byteOutput);
			dataOutput.writeUTF(firstText);
			dataOutput.writeUTF(secondText);
			recordBytes = byteOutput.toByteArray();
			if (nickStore.getNumRecords() > 0) {
				nickStore.setRecord(1, recordBytes, 0, recordBytes.length);
			} else {
				nickStore.addRecord(recordBytes, 0, recordBytes.length);
			}
			nickStore.closeRecordStore();
			dataOutput = null;
			byteOutput = null;
		} catch (Exception ex) {
			System.out.println("Exception caught " + ex);
		}
	}
	static void loadNickPair(){
		try {
			nickStore = RecordStore.openRecordStore("rms13", true);
			if (nickStore.getNumRecords() > 0) {
				recordBytes = nickStore.getRecord(1);
				byteInput = new ByteArrayInputStream(recordBytes);
				dataInput = new DataInputStream(byteInput);
				savedFirst=dataInput.readUTF();
				savedSecond=dataInput.readUTF();
				dataInput = null;
				byteInput = null;
			}
			nickStore.closeRecordStore();
		} catch (Exception ex) {
			System.out.println("Exception caught " + ex);
		}
	}
}
