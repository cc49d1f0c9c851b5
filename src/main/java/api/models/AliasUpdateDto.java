/*
 * Carries a virtual id and an alias, which Jackson binds to the JSON keys of the same names; JSON
 * keys the class does not declare are skipped instead of failing deserialization.
 */
package api.models;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.fasterxml.jackson.annotation.JsonProperty;

@JsonIgnoreProperties(ignoreUnknown = true)
public class AliasUpdateDto {
    @JsonProperty("virtualId")
    public String virtualId;
    @JsonProperty("alias")
    public String alias;

    @Override
    public String toString() {
        return "ModelAlias{" +
                "virtualId='" + virtualId + '\'' +
                ", walletNo='" + null + '\'' +
                ", alias='" + alias + '\'' +
                '}';
    }
}
