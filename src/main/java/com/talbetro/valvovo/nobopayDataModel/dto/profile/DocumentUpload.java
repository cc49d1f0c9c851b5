/*
 * Upload request for one identity document: a document type, an id number and a list of attached
 * files. Bean Validation annotations mark which fields are required. toString prints the type and
 * number only.
 */
package com.talbetro.valvovo.nobopayDataModel.dto.profile;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;
import com.google.common.base.MoreObjects;
import com.talbetro.valvovo.nobopayDataModel.constant.BackendEnum;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotNull;
import javax.validation.constraints.Size;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocumentUpload implements Serializable {

    /**
     * Leaves out files, so logging a request does not print the attachment list, whatever it
     * contains.
     */
    @Override
    public String toString() {
        return MoreObjects.toStringHelper(this)
            .add("docType", docType)
            .add("idNo", idNo)
            .toString();
    }

    private static final long serialVersionUID = 1L;
    @NotNull
    private BackendEnum.DocumentType docType;
    @NotNull
    @Size
    private String idNo;
    /**
     * Elements are typed as Object and carry no validation. The list may be null or empty.
     */
    private List<Object> files;
    
    public BackendEnum.DocumentType getDocType() {
        return docType;
    }
    public List<Object> getFiles() {
        return files;
    }
    public String getIdNo() {
        return idNo;
    }
    public void setDocType(BackendEnum.DocumentType docType) {
        this.docType = docType;
    }
    public void setFiles(List<Object> files) {
        this.files = files;
    }
    public void setIdNo(String idNo) {
        this.idNo = idNo;
    }
    
}
