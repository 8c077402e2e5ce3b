/*
 * Zero-argument function returning a device name built from the build manufacturer and model
 * captured at construction.
 */
package app.device;

import android.os.Build;

import text.Strings;
import util.Checks;

public final class DeviceModelFunction
    implements Function
{
    public final String manufacturer;
    public final String model;

    public DeviceModelFunction(){
        manufacturer = Build.MANUFACTURER;
        model = Build.MODEL;
    }

    @Override
    public final Value execute(Scope scope, Value... args)
    {
        Checks.checkArgument(args!=null);
        Checks.checkArgument(args.length==0);
        String s = model;
        String s1 = manufacturer;
        // Example: manufacturer "abc" and model "x1" give "abc x1"; a model already prefixed by
        // the manufacturer, or manufacturer "unknown", is returned unchanged.
        if(!s.startsWith(s1) && !s1.equals("unknown"))
            s = Strings.concat(s1, " ", s);
        return new StringValue(s);
    }
}
