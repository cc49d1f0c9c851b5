/*
 * Wraps one privacy entry. The code is the trimmed label cut to six characters and upper-cased, so
 * " ii.iv Data" gives "II.IV ", and an underscore in the label blanks the title.
 */
package cydarex;

public class PrivacyItem
{
    public final String content;
    public final String title;
    public final String code ;

    public final String[] singleLevelPrefixes ={"I.","V.","X."} ;
    public final String[] doubleLevelPrefixes ={"I.I","I.V","I.X","V.I","V.V","V.X","X.I","X.V","X.X"} ;
    public PrivacyItem(String label, String info)
    {
        this.content = info;

        title = label.contains("_")?"":label;

        code = (label.trim().length() > 6 ? label.trim().substring(0,6) :label.trim()).toUpperCase() ;

    }
}
