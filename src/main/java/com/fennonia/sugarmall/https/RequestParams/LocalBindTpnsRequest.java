package com.fennonia.sugarmall.https.RequestParams;

/**
 * Request body of OtherApiService.bindTpns (the TPNS server). No caller builds one, so it declares
 * no fields; BindTpnsRequest is the body of the backend's own binding call.
 */
public class LocalBindTpnsRequest {
}
