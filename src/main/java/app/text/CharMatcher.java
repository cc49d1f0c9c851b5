/*
 * Tests characters of a char array against a rule and returns a match length at a given position.
 * The set matcher keeps a sorted private copy of its characters and looks each one up by binary
 * search.
 */
package app.text;

import java.util.Arrays;

public abstract class CharMatcher {
  public static final CharMatcher whitespace = new CharSetMatcher(" \t\n\r\f".toCharArray());

  static {
    new CharSetMatcher("'\"".toCharArray());
  }
  
  public abstract int matches(char[] data, int pos, int start, int end);
  
  public static final class CharSetMatcher extends CharMatcher {
    public final char[] chars;
    
    public CharSetMatcher(char[] chars) {
      // Cloning before sorting leaves the caller's array in its original order, and binarySearch
      // needs the sorted copy.
      this.chars = chars.clone();
      Arrays.sort(this.chars);
    }
    
    // 1 when the character at pos is one of the set, else 0
    @Override
    public int matches(char[] data, int pos, int start, int end) {
      return Arrays.binarySearch(chars, data[pos]) >= 0 ? 1 : 0;
    }
  }
  
}
