package com.fennonia.sugarmall.https.response;

/**
 * Reply of OtherApiService.bindTpns, sent by the TPNS server rather than the app backend, so it
 * does not extend BaseResponse. No caller reads it, so it declares no fields.
 */
public class LocalBindTpnsResponse {
}
