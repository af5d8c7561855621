/*
 * Answers AxisProvider requests for IPhoneCodeModel by returning a new PhoneCodeModelImpl on each
 * call, whatever class argument is passed.
 */
package com.dorvarex.velsanor.login;

import com.dorvarex.velsanor.login.impl.PhoneCodeModelImpl;

import tv.athena.core.axis.AxisProvider;

public final class IPhoneCodeModel$$AxisBinder implements AxisProvider<IPhoneCodeModel> {
    @Override
    public IPhoneCodeModel buildAxisPoint(Class<IPhoneCodeModel> service) {
        return new PhoneCodeModelImpl();
    }
}
