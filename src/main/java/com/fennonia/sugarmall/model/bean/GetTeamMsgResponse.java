/*
 * Typed response whose data is a TeamListBean, the same payload type as GetTeamListResponse.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetTeamMsgResponse extends ResponseWithData<TeamListBean>
{

}
