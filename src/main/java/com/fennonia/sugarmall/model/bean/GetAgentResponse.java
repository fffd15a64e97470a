/*
 * Response whose Agent data holds just agent_id, as a String.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetAgentResponse extends ResponseWithData<GetAgentResponse.Agent> {
    public static class Agent {
        public String agent_id;
    }
}
