/*
 * Typed response whose data payload is a ModuleBean; no extra fields.
 */
package com.fennonia.sugarmall.model.bean;

import com.fennonia.sugarmall.base.ResponseWithData;

public class GetModuleResponse extends ResponseWithData<ModuleBean>
{

}
