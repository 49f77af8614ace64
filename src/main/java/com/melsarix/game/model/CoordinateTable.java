/*
 * Serves fixed two-dimensional coordinates from three static lookup tables keyed by small integer
 * indices, with no state kept between calls beyond the shared UNSET_VALUE field. getRowPoints
 * takes one index, getCellPoints two and getPointPairs three, and each picks hard-coded raw values
 * through nested switch statements. Each method then divides every component by 40 before
 * returning, so callers only ever see scaled values. Each call allocates fresh arrays, so callers
 * may modify what they get back without affecting later calls. Indices outside a table's cases are
 * not rejected; they leave the default zeros, which scale to (0, 0).
 */
package com.melsarix.game.model;

/**
 * Holds only static members, so callers use the methods directly on the class.
 */
public final class CoordinateTable {

	/**
	 * Raw marker written into the second point of some getPointPairs entries before scaling, so
	 * callers see it as -1600 / 40 = -40, not -1600. It is not final, and each call reads its
	 * current value.
	 */
	public static float UNSET_VALUE = -1600f;	
	
	/**
	 * Returns a new {x, y} pair for index i, valid for 0 through 5; any other index, negative ones
	 * included, matches no case and returns {0, 0}.
	 */
	public static float[] getRowPoints(int i){
		// Java zero-fills new float arrays, which is what an unmatched index returns after
		// scaling.
		float[] coordinates = new float[2];
		// Each case writes both components and breaks, so exactly one case sets the result.
		switch(i){
		case 0:
			coordinates[0] =  -40f;
			coordinates[1] =  203f;			
			break;
		case 1:
			coordinates[0] =  -83f;
			coordinates[1] =  199f;			
			break;
		case 2:
			coordinates[0] =  6f;
			coordinates[1] =  173f;			
			break;
		case 3:
			coordinates[0] =  -18f;
			coordinates[1] =  190f;			
			break;
		case 4:
			coordinates[0] =  11f;
			coordinates[1] =  170f;			
			break;
		case 5:
			coordinates[0] =  7f;
			// The y value works out to 161, which scales to 4.025.
			coordinates[1] =  165f - 4f;			
			break;			
		}
		// Scaling happens after the switch, so every table value is divided once; for example, i =
		// 0 gives (-40 / 40, 203 / 40) = (-1.0, 5.075).
		coordinates[0] =  coordinates[0] / 40f;
		coordinates[1] =  coordinates[1] / 40f;
		return coordinates;
	}
	
	/**
	 * Returns a new {x, y} pair for row index i (0 through 5) and cell index n (0 through 8). If
	 * either index has no matching case, the result stays {0, 0}.
	 */
	public static float[] getCellPoints(int i, int n){
		float[] coordinates = new float[2];
		// Within one i the x value is the same for every n and only y varies, so a change to one
		// row's x has to be made in all nine of its cases.
		switch(i){
		case 0:
			// The inner switch only runs for a matched i. Any n above 8 leaves this row's pair at
			// zero even though the row is valid.
			switch(n){
			case 0:
				// i = 0, n = 0 scales to (-77 / 40, 188 / 40) = (-1.925, 4.7).
				coordinates[0] =  -77f;
				coordinates[1] =  188f;			
				break;
			case 1:
				coordinates[0] =  -77f;
				coordinates[1] =  190f;			
				break;
			case 2:
				coordinates[0] =  -77f;
				coordinates[1] =  178f;			
				break;
			case 3:
				coordinates[0] =  -77f;
				coordinates[1] =  177f;			
				break;
			case 4:
				coordinates[0] =  -77f;
				coordinates[1] =  185f;			
				break;
			case 5:
				coordinates[0] =  -77f;
				coordinates[1] =  188f;			
				break;
			case 6:
				coordinates[0] =  -77f;
				coordinates[1] =  181f;			
				break;
			case 7:
				coordinates[0] =  -77f;
				coordinates[1] =  179f;			
				break;
			case 8:
				coordinates[0] =  -77f;
				coordinates[1] =  184f;			
				break;
			}
			
			// Without this break, control would fall into case 1 and overwrite the pair with row
			// 1's values.
			break;
		case 1:
			switch(n){
			case 0:
				coordinates[0] =  -101f;
				coordinates[1] =  181f;			
				break;
			case 1:
				coordinates[0] =  -101f;
				coordinates[1] =  183f;			
				break;
			case 2:
				coordinates[0] =  -101f;
				coordinates[1] =  171f;			
				break;
			case 3:
				coordinates[0] =  -101f;
				coordinates[1] =  169f;			
				break;
			case 4:
				coordinates[0] =  -101f;
				coordinates[1] =  175f;			
				break;
			case 5:
				coordinates[0] =  -101f;
				coordinates[1] =  179f;			
				break;
			case 6:
				coordinates[0] =  -101f;
				coordinates[1] =  170f;			
				break;
			case 7:
				coordinates[0] =  -101f;
				coordinates[1] =  168f;			
				break;
			case 8:
				coordinates[0] =  -101f;
				coordinates[1] =  174f;			
				break;
			}
			
			break;
		case 2:
			switch(n){
			case 0:
				coordinates[0] =  -31f;
				coordinates[1] =  160f;			
				break;
			case 1:
				coordinates[0] =  -31f;
				coordinates[1] =  158f;			
				break;
			case 2:
				coordinates[0] =  -31f;
				coordinates[1] =  152f;			
				break;
			case 3:
				coordinates[0] =  -31f;
				coordinates[1] =  148f;			
				break;
			case 4:
				coordinates[0] =  -31f;
				coordinates[1] =  157f;			
				break;
			case 5:
				coordinates[0] =  -31f;
				coordinates[1] =  158f;			
				break;
			case 6:
				coordinates[0] =  -31f;
				coordinates[1] =  151f;			
				break;
			case 7:
				coordinates[0] =  -31f;
				coordinates[1] =  148f;			
				break;
			case 8:
				coordinates[0] =  -31f;
				coordinates[1] =  154f;			
				break;
			}
			
			break;
		case 3:
			switch(n){
			case 0:
				coordinates[0] =  -69f;
				coordinates[1] =  185f;			
				break;
			case 1:
				coordinates[0] =  -69f;
				coordinates[1] =  187f;			
				break;
			case 2:
				coordinates[0] =  -69f;
				coordinates[1] =  173f;			
				break;
			case 3:
				coordinates[0] =  -69f;
				coordinates[1] =  171f;			
				break;
			case 4:
				coordinates[0] =  -69f;
				coordinates[1] =  178f;			
				break;
			case 5:
				coordinates[0] =  -69f;
				coordinates[1] =  180f;			
				break;
			case 6:
				coordinates[0] =  -69f;
				coordinates[1] =  174f;			
				break;
			case 7:
				coordinates[0] =  -69f;
				coordinates[1] =  171f;			
				break;
			case 8:
				coordinates[0] =  -69f;
				coordinates[1] =  177f;			
				break;
			}
			
			break;
		case 4:
			switch(n){
			case 0:
				coordinates[0] =  -34f;
				coordinates[1] =  161f;			
				break;
			case 1:
				coordinates[0] =  -34f;
				coordinates[1] =  163f;			
				break;
			case 2:
				coordinates[0] =  -34f;
				coordinates[1] =  150f;			
				break;
			case 3:
				coordinates[0] =  -34f;
				coordinates[1] =  146f;			
				break;
			case 4:
				coordinates[0] =  -34f;
				coordinates[1] =  154f;			
				break;
			case 5:
				coordinates[0] =  -34f;
				coordinates[1] =  158f;			
				break;
			case 6:
				coordinates[0] =  -34f;
				coordinates[1] =  149f;			
				break;
			case 7:
				coordinates[0] =  -34f;
				coordinates[1] =  146f;			
				break;
			case 8:
				coordinates[0] =  -34f;
				coordinates[1] =  152f;			
				break;
			}
			
			break;
		case 5:
			switch(n){
			case 0:
				coordinates[0] =  -30f;
				coordinates[1] =  152f;			
				break;
			case 1:
				coordinates[0] =  -30f;
				coordinates[1] =  153f;			
				break;
			case 2:
				coordinates[0] =  -30f;
				coordinates[1] =  141f;			
				break;
			case 3:
				coordinates[0] =  -30f;
				coordinates[1] =  138f;			
				break;
			case 4:
				coordinates[0] =  -30f;
				coordinates[1] =  146f;			
				break;
			case 5:
				coordinates[0] =  -30f;
				coordinates[1] =  151f;			
				break;
			case 6:
				coordinates[0] =  -30f;
				coordinates[1] =  140f;			
				break;
			case 7:
				coordinates[0] =  -30f;
				coordinates[1] =  138f;			
				break;
			case 8:
				coordinates[0] =  -30f;
				coordinates[1] =  144f;			
				break;
			}
			
			break;			
		}
		// Scaling by 40 matches getRowPoints, so the two methods return values in the same units.
		coordinates[0] =  coordinates[0] / 40f;
		coordinates[1] =  coordinates[1] / 40f;
		return coordinates;
	}	
	
	
	/**
	 * Returns two scaled points: index 0 holds points1 and index 1 holds points2. The method
	 * accepts i from 0 to 5, n from 0 to 3, and c from 0 to 4 except when n is 1, where only c 0
	 * to 3 exist. For every i, points2 is set to UNSET_VALUE in the same entries: n = 0 with c =
	 * 0, n = 1 with c = 0 or 1, and n = 3 with c = 1. points1 is always a real coordinate.
	 */
	public static float[][] getPointPairs(int i, int n, int c){
		// The inner arrays allocated here are replaced at the end by points1 and points2, so the
		// returned rows are those two arrays.
		float[][] coordinates = new float[2][2];
		float[] points1 = new float[2];
		float[] points2 = new float[2];
		// The three levels of switch pick one entry. Any unmatched level leaves both points at
		// zero, which scales to (0, 0) rather than to the -40 unset marker.
		switch(i){
		case 0:
			switch(n){
			case 0:
				switch(c){
				case 0:
					points1[0] =  -61f;
					points1[1] =  186f;
					// Both components of the second point use the marker, so a caller can test
					// either one against UNSET_VALUE / 40.
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 1:
					points1[0] =  23f;
					points1[1] =  145f;
					points2[0] =  -105f;
					points2[1] =  206f;
					break;
				case 2:
					points1[0] =  65f;
					points1[1] =  159f;
					points2[0] =  -91f;
					points2[1] =  187f;
					break;
				case 3:
					points1[0] =  118f;
					points1[1] =  162f;
					// 113 / 2 is 56.5, which becomes 1.4125 after scaling.
					points2[0] =  113f / 2f;
					points2[1] =  184f;
					break;
				case 4:
					// -141.5 and 214.5 scale to -3.5375 and 5.3625.
					points1[0] =  -141f - (1f/2f);
					points1[1] =  214f + (1f/2f);
					points2[0] =  -172f;
					points2[1] =  295f;
					break;				
				}				
				break;
			case 1:
				switch(c){
				case 0:
					points1[0] =  -48f;
					points1[1] =  122f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 1:
					points1[0] =  -116f;
					points1[1] =  91f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 2:
					points1[0] =  121f;
					points1[1] =  204f;
					points2[0] =  -23f;
					points2[1] =  196f;
					break;
				case 3:
					// Integer literals are widened to float on assignment, so 63 behaves the same
					// as 63f. The 42 * 2 product gives 84, which scales to 2.1.
					points1[0] =  63;
					points1[1] =  213;
					points2[0] =  42f * 2f;
					points2[1] =  265;
					break;				
				}
				break;
			case 2:
				switch(c){
				case 0:
					points1[0] =  53;
					points1[1] =  157;
					points2[0] =  -101;
					points2[1] =  186;
					break;
				case 1:
					points1[0] =  -75f;
					// 373 / 2 is 186.5, which is not a whole number, so this entry keeps its
					// fraction through scaling: 186.5 / 40 = 4.6625.
					points1[1] =  (373f/2f);
					points2[0] =  -125;
					points2[1] =  162;					
					break;
				case 2:
					points1[0] =  145f;
					points1[1] =  157f;
					points2[0] =  15f;
					points2[1] =  125f;
					break;
				case 3:
					points1[0] =  145f;
					points1[1] =  195f;
					points2[0] =  16f;
					points2[1] =  160f;
					break;
				case 4:
					points1[0] =  -99;
					points1[1] =  213;
					points2[0] =  -122f;
					points2[1] =  273f;
					break;			
				}
				break;
			case 3:
				switch(c){
				case 0:
					points1[0] =  -64f;
					// The half step gives 184.5, so this point's y is 4.6125 after scaling,
					// slightly off the 186 of the second point.
					points1[1] =  184f + (1f/2f);
					points2[0] =  -71;
					points2[1] =  186;
					break;
				case 1:
					points1[0] =  -26f;
					points1[1] =  174f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 2:
					points1[0] =  -2f * 1f;
					points1[1] =  222f;
					points2[0] =  -100f * 2f;
					points2[1] =  203f;
					break;
				case 3:
					points1[0] =  97f;
					points1[1] =  196f;
					// -153 / 3 is -51, which scales to -1.275.
					points2[0] =  -153f / 3f;
					points2[1] =  251f;
					break;	
				case 4:
					points1[0] =  -19f;
					points1[1] =  119f;
					// These decimal literals are not exactly representable as floats, so the
					// scaled results are approximate.
					points2[0] =  -45.67f;
					points2[1] =  120.33f;
					break;					
				}
				break;
			}
			break;
		case 1:
			switch(n){
			case 0:
				switch(c){
				case 0:
					points1[0] =  -51f;
					points1[1] =  142f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 1:
					points1[0] =  52f;
					points1[1] =  113f;
					points2[0] =  -188f / 2f;
					points2[1] =  211f;
					break;
				case 2:
					points1[0] =  70f;
					points1[1] =  138f;
					points2[0] =  -83f;
					points2[1] =  195f;
					break;
				case 3:
					points1[0] =  72f;
					points1[1] =  138f;
					points2[0] =  68f / 2f;
					points2[1] =  191f;
					break;
				case 4:
					points1[0] =  -136f;
					points1[1] =  178f;
					points2[0] =  -175f;
					points2[1] =  291f;
					break;				
				}				
				break;
			case 1:
				// This n has no case 4, so a call with n = 1 and c = 4 returns two (0, 0) points
				// instead of the unset marker.
				switch(c){
				case 0:
					points1[0] =  -64;
					points1[1] =  146;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 1:
					points1[0] =  -69f;
					points1[1] =  104f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 2:
					points1[0] =  97f;
					points1[1] =  192f;
					points2[0] =  -27f;
					points2[1] =  196f;
					break;
				case 3:
					points1[0] =  62f;
					points1[1] =  190f;
					points2[0] =  44f / 2f;
					points2[1] =  217f;
					break;				
				}
				break;
			case 2:
				switch(c){
				case 0:
					// The expression reduces to 35, and 312 * 2 / 4 reduces to 156, giving (0.875,
					// 3.9) after scaling.
					points1[0] =  (35f * 4f)/(1f * 4f);
					points1[1] =  (312f * 2f)/(1f * 4f);
					points2[0] =  -102f;
					points2[1] =  202f;
					break;
				case 1:
					points1[0] =  -119f;
					points1[1] =  176f;
					points2[0] =  -148;
					points2[1] =  172;					
					break;
				case 2:
					points1[0] =  81f;
					points1[1] =  163f;
					points2[0] =  -7f;
					points2[1] =  128f;
					break;
				case 3:
					points1[0] =  88f;
					points1[1] =  206f;
					points2[0] =  -28f / 2f;
					points2[1] =  205f;
					break;
				case 4:
					points1[0] =  -127;
					points1[1] =  224;
					points2[0] =  -118f;
					points2[1] =  281f;
					break;			
				}
				break;
			case 3:
				switch(c){
				case 0:
					points1[0] =  -95f;
					points1[1] =  178f;
					points2[0] =  -109f;
					points2[1] =  188f;
					break;
				case 1:
					points1[0] =  -32f;
					points1[1] =  168f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 2:
					points1[0] =  -19f;
					points1[1] =  211f;
					points2[0] =  -198f;
					points2[1] =  192f;
					break;
				case 3:
					points1[0] =  64f;
					points1[1] =  186f;
					points2[0] =  -99f / 3f;
					points2[1] =  241f;
					break;		
				case 4:
					points1[0] =  -56f;
					points1[1] =  104f;
					points2[0] =  -117f / 3f;
					// -117 / 3 and 354 / 3 are -39 and 118, which scale to -0.975 and 2.95.
					points2[1] =  354f / 3f;
					break;	
				}
				break;
			}
			break;
		case 2:
			switch(n){
			case 0:
				switch(c){
				case 0:
					// A zero x is a real value here. Paired with 284 / 2 = 142, it scales to (0.0,
					// 3.55), so a zero component cannot serve as a missing-entry check.
					points1[0] =  0f;
					points1[1] =  (284f * 1f)/(2f * 1f);
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 1:
					points1[0] =  80f;
					points1[1] =  (95f);
					points2[0] =  -100f;
					points2[1] =  207f;
					break;
				case 2:
					points1[0] =  104f;
					// 363 / 3 and 555 / 3 are 121 and 185, which scale to 3.025 and 4.625.
					points1[1] =  (363f)/(3f);
					points2[0] =  -104f;
					points2[1] =  (555f)/(3f);
					break;
				case 3:
					points1[0] =  130f;
					points1[1] =  (264f * 1f)/(2f * 1f);
					points2[0] =  6f;
					points2[1] =  190f;
					break;
				case 4:
					points1[0] =  -97f;
					points1[1] =  (330f * 1f)/(2f * 1f);
					points2[0] =  -149f;
					points2[1] =  260f;
					break;			
				}				
				break;
			case 1:
				switch(c){
				case 0:
					points1[0] =  -18f;
					points1[1] =  (104f)/(1f);
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 1:
					points1[0] =  -41f;
					points1[1] =  (104f)/(1f);
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 2:
					points1[0] =  150f;
					points1[1] =  171f;
					points2[0] =  -122f / 2f;
					points2[1] =  (198f);
					break;
				case 3:
					points1[0] =  102f;
					points1[1] =  165f;
					points2[0] =  38f / 2f;
					points2[1] =  216f;
					break;				
				}
				break;
			case 2:
				switch(c){
				case 0:
					points1[0] =  97f;
					points1[1] =  125f;
					points2[0] =  -97f;
					points2[1] =  194f;
					break;
				case 1:
					// The leading minus applies to the quotient, giving -45, which scales to
					// -1.125.
					points1[0] =  -(90f)/(2f);
					points1[1] =  (151f)/(1f);
					points2[0] =  -108f;
					points2[1] =  151f;					
					break;
				case 2:
					points1[0] =  161f;
					points1[1] =  124f;
					points2[0] =  -106f / 2f;
					points2[1] =  132f;
					break;
				case 3:
					points1[0] =  156f;
					points1[1] =  170f;
					points2[0] =  -120f / 2f;
					points2[1] =  187f;
					break;
				case 4:
					points1[0] =  -65;
					points1[1] =  187;
					points2[0] =  -146f / 2f;
					points2[1] =  (570f)/(2f);
					break;			
				}
				break;
			case 3:
				switch(c){
				case 0:
					points1[0] =  -10f;
					points1[1] =  (151f)/(1f);
					points2[0] =  -35f;
					points2[1] =  191f;
					break;
				case 1:
					points1[0] =    9;
					points1[1] =  (122f) / (1f);
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 2:
					points1[0] =   46;
					points1[1] =  (185f) / (1f);
					points2[0] =  -344f / 2f;
					points2[1] =  185f;
					break;
				case 3:
					points1[0] =  123f;
					points1[1] =  165f;
					points2[0] =  -164f / 2f;
					points2[1] =  241f;
					break;		
				case 4:
					points1[0] =  28f;
					points1[1] =  79f;
					// This second point is real even though its x is 0; it scales to (0.0, 2.35).
					// Only the -40 marker signals an unset point.
					points2[0] =  0f;
					points2[1] =  94f;
					break;	
				}
				break;
			}
			break;
		case 3:
			switch(n){
			case 0:
				switch(c){
				case 0:
					points1[0] =  -48f;
					points1[1] =  172f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 1:
					points1[0] =  49f;
					points1[1] =  133f;
					points2[0] =  -104f;
					points2[1] =  190f;
					break;
				case 2:
					points1[0] =  79f;
					points1[1] =  157f;
					points2[0] =  -80f;
					points2[1] =  190f;
					break;
				case 3:
					points1[0] =  79f;
					points1[1] =  166f;
					points2[0] =  19f / 1f;
					points2[1] =  (201f);
					break;
				case 4:
					points1[0] =  -105f;
					points1[1] =  192f;
					points2[0] =  -144f;
					points2[1] =  262f;
					break;			
				}				
				break;
			case 1:
				switch(c){
				case 0:
					points1[0] =  -58;
					points1[1] =  130;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 1:
					points1[0] =  -97f;
					points1[1] =  138f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 2:
					points1[0] =  92f;
					points1[1] =  201f;
					points2[0] =  -82f / 2f;
					points2[1] =  211f;
					break;
				case 3:
					points1[0] =  47f;
					points1[1] =  188f;
					points2[0] =  6f / 1f;
					points2[1] =  219f;
					break;				
				}
				break;
			case 2:
				switch(c){
				case 0:
					points1[0] =  38f;
					points1[1] =  145f;
					points2[0] =  -138f;
					points2[1] =  190f;
					break;
				case 1:
					points1[0] =  -83f;
					points1[1] =  164f;
					points2[0] =  -138f;
					points2[1] =  156f;					
					break;
				case 2:
					points1[0] =  144f;
					points1[1] =  156f;
					// -102 / 3 is -34, which scales to -0.85.
					points2[0] =  -102f / 3f;
					points2[1] =  137f;
					break;
				case 3:
					points1[0] =  106f;
					points1[1] =  189f;
					// -120 / 4 is -30, which scales to -0.75.
					points2[0] =  -120f / 4f;
					points2[1] =  174f;
					break;
				case 4:
					points1[0] =  -88f;
					points1[1] =  221f;
					points2[0] =  -105f;
					points2[1] =  277f;
					break;			
				}
				break;
			case 3:
				switch(c){
				case 0:
					points1[0] =  -55f;
					points1[1] =  173f;
					points2[0] =  -85f;
					points2[1] =  190f;
					break;
				case 1:
					points1[0] =  -21f;
					points1[1] =  159f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 2:
					points1[0] =  -22f;
					points1[1] =  195f;
					points2[0] =  -190f;
					points2[1] =  172f;
					break;
				case 3:
					points1[0] =  20f;
					points1[1] =  184f;
					points2[0] =  -151f;
					points2[1] =  223f;
					break;	
				case 4:
					points1[0] =  -27f;
					points1[1] =  102f;
					points2[0] =  -44f;
					points2[1] =  120f;
					break;	
				}
				break;
			}
			break;
		case 4:
			switch(n){
			case 0:
				switch(c){
				case 0:
					points1[0] =  -11f;
					points1[1] =  149f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 1:
					points1[0] =  55f;
					points1[1] =  118f;
					points2[0] =  -198f / 2f;
					points2[1] =  226f;
					break;
				case 2:
					points1[0] =  93f;
					points1[1] =  126f;
					points2[0] =  -106f;
					points2[1] =  179f;
					break;
				case 3:
					points1[0] =  131f;
					points1[1] =  143f;
					points2[0] =  12f / 2f;
					points2[1] =  201f;
					break;
				case 4:
					points1[0] =  -95f;
					points1[1] =  171f;
					points2[0] =  -148f;
					points2[1] =  233f;
					break;			
				}				
				break;
			case 1:
				switch(c){
				case 0:
					points1[0] =  -23f;
					points1[1] =  107f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 1:
					points1[0] =  -26f;
					points1[1] =  93f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 2:
					points1[0] =  141f;
					points1[1] =  173f;
					points2[0] =  -100f / 2f;
					points2[1] =  198f;
					break;
				case 3:
					points1[0] =  87f;
					points1[1] =  161f;
					points2[0] =  -60f / 2f;
					points2[1] =  216f;
					break;				
				}
				break;
			case 2:
				switch(c){
				case 0:
					points1[0] =  53f;
					points1[1] =  121f;
					points2[0] =  -149f;
					points2[1] =  202f;
					break;
				case 1:
					points1[0] =  -59f;
					points1[1] =  155f;
					points2[0] =  -121f;
					points2[1] =  158f;					
					break;
				case 2:
					points1[0] =  165f;
					points1[1] =  132f;
					points2[0] =  -72f / 2f;
					points2[1] =  129f;
					break;
				case 3:
					points1[0] =  160f;
					points1[1] =  177f;
					points2[0] =  -96f / 2f;
					points2[1] =  181f;
					break;
				case 4:
					points1[0] =  -63f;
					points1[1] =  202f;
					points2[0] =  -97f;
					points2[1] =  273f;
					break;			
				}
				break;
			case 3:
				switch(c){
				case 0:
					points1[0] =  4f;
					points1[1] =  151f;
					points2[0] =  -44f;
					points2[1] =  182f;
					break;
				case 1:
					points1[0] =  8f;
					points1[1] =  132f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 2:
					points1[0] =  51f;
					points1[1] =  191f;
					points2[0] =  -330f / 2f;
					points2[1] =  196f;
					break;
				case 3:
					points1[0] =  121f;
					points1[1] =  180f;
					points2[0] =  -152f / 2f;
					points2[1] =  243f;
					break;	
				case 4:
					points1[0] =  19f;
					points1[1] =  98f;
					// 2 / 2 and 218 / 2 are 1 and 109, which scale to 0.025 and 2.725.
					points2[0] =  2f / 2f;
					points2[1] =  218f / 2f;
					break;	
				}
				break;
			}
			break;
		case 5:
			switch(n){
			case 0:
				switch(c){
				case 0:
					points1[0] =  -9f;
					points1[1] =  134f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 1:
					points1[0] =  55f;
					points1[1] =  (190f)/(2f);
					points2[0] =  -111f;
					// 406 / 2 is 203, which scales to 5.075.
					points2[1] =  (406f)/(2f);
					break;
				case 2:
					points1[0] =  96f;
					points1[1] =  (240f)/(2f);
					points2[0] =  -90f;
					points2[1] =  190f;
					break;
				case 3:
					points1[0] =  136f;
					points1[1] =  134f;
					points2[0] =  14f / 1f;
					points2[1] =  204f;
					break;
				case 4:
					points1[0] =  -99f;
					points1[1] =  153f;
					points2[0] =  -148f;
					points2[1] =  233f;
					break;			
				}				
				break;
			case 1:
				switch(c){
				case 0:
					points1[0] =  -21f;
					points1[1] =  108f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 1:
					points1[0] =  -49f;
					points1[1] =  90f;
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 2:
					points1[0] =  151f;
					points1[1] =  162f;
					points2[0] =  -84f / 2f;
					points2[1] =  196f;
					break;
				case 3:
					points1[0] =  106f;
					points1[1] =  151f;
					points2[0] =  -40f / 2f;
					points2[1] =  218f;
					break;				
				}
				break;
			case 2:
				switch(c){
				case 0:
					points1[0] =  84f;
					points1[1] =  112f;
					points2[0] =  -118f;
					points2[1] =  191f;
					break;
				case 1:
					points1[0] =  -55f;
					points1[1] =  156f;
					points2[0] =  -117f;
					points2[1] =  151f;					
					break;
				case 2:
					points1[0] =  158f;
					points1[1] =  127f;
					points2[0] =  -72f / 2f;
					points2[1] =  137f;
					break;
				case 3:
					points1[0] =  156f;
					points1[1] =  169f;
					points2[0] =  -72f / 2f;
					points2[1] =  182f;
					break;
				case 4:
					points1[0] =  -56f;
					points1[1] =  192f;
					points2[0] =  -77f;
					points2[1] =  (562f)/(2f);
					break;			
				}
				break;
			case 3:
				switch(c){
				case 0:
					points1[0] =  9f;
					points1[1] =  143f;
					points2[0] =  -39f;
					points2[1] =  178f;
					break;
				case 1:
					// 81 / 3 and 393 / 3 are 27 and 131, which scale to 0.675 and 3.275.
					points1[0] =  (81f)/(3f);
					points1[1] =  (393f)/(3f);
					points2[0] =  UNSET_VALUE;
					points2[1] =  UNSET_VALUE;					
					break;
				case 2:
					points1[0] =  47f;
					points1[1] =  188f;
					points2[0] =  -356f / 2f;
					points2[1] =  192f;
					break;
				case 3:
					points1[0] =  132f;
					points1[1] =  172f;
					points2[0] =  -142f / 2f;
					points2[1] =  246f;
					break;	
				case 4:
					points1[0] =  18f;
					points1[1] =  85f;
					points2[0] =  -17f;
					points2[1] =  102f;
					break;	
				}
				break;
			}
			break;			
		}
		// All four components are scaled together, including the marker, so a second point set to
		// -1600 comes back as -40.0 on both axes.
		points1[0] =  points1[0] / 40f;
		points1[1] =  points1[1] / 40f;		
		points2[0] =  points2[0] / 40f;
		points2[1] =  points2[1] / 40f;
		// The pair array keeps a fixed order, first point then second, and callers index it as [0]
		// and [1].
		coordinates[0] = points1;
		coordinates[1] = points2;
		return coordinates;
	}
}
