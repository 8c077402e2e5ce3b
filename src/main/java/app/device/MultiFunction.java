/*
 * Three built-ins selected by the constructor's kind. Kind 0 folds a list from right to left with
 * a lambda. Kind 1 evaluates list elements in order and returns the first that is TRUE, FALSE or a
 * SpecialValue with its truthy flag set. Any other kind takes a substring. Each branch validates
 * argument counts and types with Checks before working.
 */
package app.device;

import java.util.ArrayList;

import util.Checks;

public final class MultiFunction extends AbstractFunction
{
	public final int kind;

	public MultiFunction(int kind){
		this.kind=kind;
	}

    @Override
    public final Value evaluate(Scope scope, Value... args)
    {
		switch(kind){
		case 0:{
			// right-to-left fold over the list
			int argsLen = args.length;
			Checks.checkArgument(((argsLen == 2) || (argsLen == 3)));
			Checks.checkArgument(args[0] instanceof ListValue);
			Checks.checkArgument(args[1] instanceof LambdaValue);
			ListValue list=(ListValue)args[0];
			LambdaValue function=(LambdaValue)args[1];
			ArrayList<Value> values = list.values;
			int index = values.size();
			// With three arguments the third seeds the accumulator and folding starts at the last
			// index; with two, the highest index passing isTruthy becomes the seed and folding
			// continues below it.
			int i = index - (argsLen == 3 ? 1 : 2);
			Value initial = (argsLen == 3 ? args[2] : null);
			Value accumulator;
			if (argsLen != 3) {
				Checks.checkState(index > 0);
				int last = index - 1;
				accumulator = list.get(last);
				for (; last >= 0; last--) {
					if (list.isTruthy(last)) {
						accumulator = list.get(last);
						i = last - 1;
						break;
					}
				}
				// Fails when no index passes isTruthy, because the search then ends with last at
				// -1.
				Checks.checkState(last >= 0);
			}
			else {
				accumulator=initial;
			}
			for (; i >= 0; i--) {
				if (list.isTruthy(i)) {
					// Indices failing isTruthy are skipped without changing the accumulator.
					accumulator = function.body.apply(scope, accumulator, values.get(i), new NumberValue(i), list);
				}
			}
			return accumulator;
		}
		case 1:{
			sc_checks:
			;
			Checks.checkArgument(args.length==1);
			Checks.checkArgument(args[0] instanceof ListValue);
			for(Value value:((ListValue)args[0]).values){
				// The scan returns at the first match, so later elements are never evaluated.
				value=Evaluator.evaluate(scope, value);
				if ((value instanceof SpecialValue) && (((value == SpecialValue.TRUE) || (value == SpecialValue.FALSE) || (((SpecialValue)value).truthy)))) {
					return value;
				}
			}
			return SpecialValue.UNDEFINED;
		}
		default:{
			// substring; negative offsets count from the end
			int argslen=args.length;
			Checks.checkArgument(((argslen > 0) && (argslen <= 3)));
			Checks.checkArgument(args[0] instanceof StringValue);
			String s=((StringValue)args[0]).value;
			double start= argslen < 2 ? 0:TypeConversions.toNumber(args[1]);
			double end= s.length();
			if ((argslen == 3) && (args[2] != SpecialValue.UNDEFINED)) {
				end = TypeConversions.toNumber(args[2]);
			}
			start = (int)(start < 0 ? Math.max(s.length() + start, 0) : Math.min(start, s.length()));
			end = (int)(end < 0 ? Math.max(s.length() + end, 0) : Math.min(end, s.length()));
			// Example: "abcdef" with start -2 gives start 4, end 6, length 2, result "ef"; start
			// past end yields an empty string.
			end = Math.max(0, end - start);
			s = s.substring((int)start, (int)(start + end));
			return new StringValue(s);
		}
		}
    }
}
