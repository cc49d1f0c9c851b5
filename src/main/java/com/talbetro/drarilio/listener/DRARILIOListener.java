/*
 * Adds three callbacks to the base message one, receiving a data object with its HashMap, a
 * DataReport, and a NodeTable.
 */
package com.talbetro.drarilio.listener;

import app.dump.DataReport;
import app.dump.NodeTable;

import java.util.HashMap;

public interface DRARILIOListener extends BaseQRListener {
    void onDataObject(String dataObject, HashMap<String, Object> resp);

    void onQrParsed(DataReport dataReport);

    void onQrGenerated(NodeTable dataReport);


}
