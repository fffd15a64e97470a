/*
 * Carries a list of readIds plus a readAll flag. The constructor stores the list reference as
 * given, without copying it.
 */
package com.fennonia.sugarmall.https.RequestParams;

import java.util.ArrayList;

public class ReadMessageRequest {

    private ArrayList<String> readIds;
    private boolean readAll;

    public ReadMessageRequest(ArrayList<String> readIds, boolean readAll) {
        this.readIds = readIds;
        this.readAll = readAll;
    }
}
