package com.talbetro.valvovo.activities.recharge;

/**
 * One row of the operator chooser: an id, the shown title and the drawable name of its icon.
 */
public class RechargeOption {
    public String title;
    public String value;

    public static RechargeOption create(int id, String title, String value) {
        RechargeOption option = new RechargeOption();
        option.title = title;
        option.value = value;
        return option;
    }
}
