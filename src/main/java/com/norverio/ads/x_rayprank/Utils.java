/*
 * Maps a body-part index from 0 to 5 to a drawable, choosing one of three entries at random from
 * that part's array.
 */
package com.norverio.ads.x_rayprank;

import java.util.Random;

public class Utils {
	/**
	 * Shared across calls: for an index outside 0–5 no case matches, so getImage returns the
	 * previous result, or 0 before any call.
	 */
	private static int image;
	public static int[] head = { R.drawable.head2, R.drawable.head2,
		R.drawable.head2 }; 
	public static int[] chest = { R.drawable.body3, R.drawable.body3,
		R.drawable.body3 };
	public static int[] left_hand = { R.drawable.left_hand3,
		R.drawable.left_hand3, R.drawable.left_hand3 };
	public static int[] right_hand = { R.drawable.right_hand1,
		R.drawable.right_hand1, R.drawable.right_hand1 };
	public static int[] left_foot = { R.drawable.left_foot3,
		R.drawable.left_foot3, R.drawable.left_foot3 };
	public static int[] right_foot = { R.drawable.right_foot3,
		R.drawable.right_foot3, R.drawable.right_foot3 };
	
	/**
	 * For example, pic_no 2 with a random value of 1 returns left_hand[1].
	 */
	public static int getImage(int pic_no){
		switch(pic_no){
		case 0:
			image = head[random_pic()];
			break;
		case 1:
			image = chest[random_pic()];
			break;
		case 2:
			image = left_hand[random_pic()];
			break;
		case 3:
			image = right_hand[random_pic()];
			break;
		case 4:
			image = left_foot[random_pic()];
			break;
		case 5:
			image = right_foot[random_pic()];
			break;
		}
		return image;
	}
	
	/**
	 * Creates a new Random on each call; nextInt(3) yields 0 to 2, which matches the three-entry
	 * arrays.
	 */
	public static int random_pic(){
		Random rand = new Random();
		return rand.nextInt(3);
	}
	
}
