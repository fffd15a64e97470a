/*
 * Binds the response's type argument to VersionInfo from the db.bean package.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;
import com.fennonia.sugarmall.db.bean.VersionInfo;

public class GetAppVersionResponse extends ResponseWithData<VersionInfo> {
}
