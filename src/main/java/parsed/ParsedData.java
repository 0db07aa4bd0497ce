/*
 * Stores seven barcode values as one list, so equals and toString come from that list. The three
 * constructors fill the same seven slots: plain strings, strings plus two names, or a contact's
 * parts.
 */
package parsed;

import model.PersonName;

import java.util.Arrays;
import java.util.List;

/** Seven values read from a barcode, in constructor order. */
public record ParsedData(List<Object> slots) {

  public ParsedData(String s1, String s2, String s3, String s4, String s5, String s6, String s7) {
    this(Arrays.asList(s1, s2, s3, s4, s5, s6, s7));
  }

  public ParsedData(String s1, String s2, String s3, String s4, String s5, PersonName first,
      PersonName second) {
    this(Arrays.asList(s1, s2, s3, s4, s5, first, second));
  }

  public ParsedData(ParsedData name, String organization, String title, List phones, List emails,
      List urls, List addresses) {
    this(Arrays.asList(name, organization, title, phones, emails, urls, addresses));
  }
}
