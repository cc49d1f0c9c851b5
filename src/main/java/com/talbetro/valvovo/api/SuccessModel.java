/*
 * Mutable holder for a success outcome: a type, a code, a message and a finished flag. The
 * no-argument constructor chains to (0, 0), which chains to the three-argument form with finished
 * false, so every constructor ends in one place. The message starts null and can be read or
 * written through both the public field and the accessors.
 */
package com.talbetro.valvovo.api;

public class SuccessModel {

    private int successType;
    public String message;
    private int successCode;
    private boolean isFinished;


    public SuccessModel() {
        this(0,0);
    }

    public SuccessModel(int successType, int successCode) {
        this(successType,successCode,false);
    }

    public SuccessModel(int successType, int successCode, boolean finished) {
        this.successType = successType;
        this.successCode = successCode;
        this.isFinished = finished;
    }

    public String getMessage() {
        return message;
    }


    public int getSuccessCode() {
        return successCode;
    }

    public int getSuccessType() {
        return successType;
    }

    public boolean isFinished() {
        return isFinished;
    }

    public void setFinished(boolean finished) {
        isFinished = finished;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccessCode(int successCode) {
        this.successCode = successCode;
    }

    public void setSuccessType(int successType) {
        this.successType = successType;
    }
}
