/*
 * Sets each named variable in the scope to UNDEFINED and itself returns UNDEFINED.
 */
package app.device;

import util.Checks;

public final class UndefineFunction implements Function
{
    @Override
    public final Value execute(Scope scope, Value... args)
    {
        Checks.checkArgument(args != null);
        int length = args.length;
        // At least one name is required.
        Checks.checkArgument(length > 0);
        for (int i = 0; i < length; i++) {
            Value variable = args[i];
            Checks.checkNotNull(variable);
            // A non-string argument fails the check after earlier names were already redefined.
            Checks.checkArgument(variable instanceof StringValue);
            String name = ((StringValue)variable).value;
            scope.define(name, SpecialValue.UNDEFINED);
        }
        return SpecialValue.UNDEFINED;
    }
}
