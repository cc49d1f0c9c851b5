/*
 * Plain holder for one wallet source's type and number; both fields are mutable and stay null
 * until set.
 */
package sourceitems;

public class SourceItem
{
    public String walletType;
    public String walletNumber;
}
