package model;

import org.simpleframework.xml.Element;
import org.simpleframework.xml.Root;

/**
 * One Pair entry of PairResponse; Val holds a decimal number.
 */
@Root(name = "Pair", strict = false)
public class PairEntry {

    /**
     * Optional: a Pair without Val still parses, leaving Val null.
     */
    @Element(name = "Val", required = false)
    public String Val;
}
