/*
 * h() casts k() to FunctionClassDescriptor and branches on its O0() kind. For Function and for
 * SuspendFunction it returns a one-element list from FunctionTypeFactory.D.a, passing false and
 * true respectively. Every other kind gives an empty list.
 */
package app.functiontypes

import al.t_2

import jm.i_2

class FunctionClassTypeConstructor(
    storageManager: i_2,
    containingClass: FunctionClassDescriptor
) : dm.e_2(storageManager, containingClass) {

    override fun h(): List<t_2> =
        when ((k() as FunctionClassDescriptor).O0()) {
            FunctionClassDescriptor.FunctionKind.Function -> listOf(
                FunctionTypeFactory.D.a(
                    k() as FunctionClassDescriptor,
                    false
                )
            )
            FunctionClassDescriptor.FunctionKind.SuspendFunction -> listOf(
                FunctionTypeFactory.D.a(
                    k() as FunctionClassDescriptor,
                    true
                )
            )
            else -> emptyList()
        }
}
