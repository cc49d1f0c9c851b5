package model;

import org.simpleframework.xml.ElementList;
import org.simpleframework.xml.Root;

import java.util.List;

/**
 * XML answer of the pairing call: a list of Pair entries, each carrying one value.
 */
@Root(strict = false)
public class PairResponse {

    /**
     * Inline: Pair elements sit directly under the root; with none, Pair stays null.
     */
    @ElementList(entry = "Pair", inline = true, required = false)
    public List<PairEntry> Pair;
}
