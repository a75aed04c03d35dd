/*
 * Named type tags compared by identity, with containsType deciding whether a value of another type
 * fits where this type is expected. A plain type contains only its own instance. ANY contains
 * everything but VOID. A Combined group contains any type one of its members contains, and another
 * group only when every member of that group fits.
 */
package de.zenderen.flexp4j.core.api.ir;

import lombok.Getter;
import lombok.RequiredArgsConstructor;
import lombok.ToString;

@Getter
@ToString
@RequiredArgsConstructor
public class IrType {
	public static final IrType VOID = new IrType("void");
	/**
	 * Because this skips the identity check, ANY also contains every group and itself. The only
	 * type it rejects is VOID.
	 */
	public static final IrType ANY = new IrType("any") {
		@Override
		public boolean containsType(IrType other) {
			return other != VOID;
		}
	};

	public static final IrType BOOLEAN = new IrType("bool");

	public static final IrType NUMBER_INTEGRAL_8 = new IrType("int8");
	public static final IrType NUMBER_INTEGRAL_16 = new IrType("int16");
	public static final IrType NUMBER_INTEGRAL_32 = new IrType("int32");
	public static final IrType NUMBER_INTEGRAL_64 = new IrType("int64");
	public static final IrType NUMBER_INTEGRAL_BIG = new IrType("intBig");
	public static final IrType NUMBER_INTEGRAL = combine("anyInt",
			NUMBER_INTEGRAL_8, NUMBER_INTEGRAL_16, NUMBER_INTEGRAL_32, NUMBER_INTEGRAL_64, NUMBER_INTEGRAL_BIG);
	public static final IrType NUMBER_INTEGRAL_JAVA = combine("int/java",
			NUMBER_INTEGRAL_8, NUMBER_INTEGRAL_16, NUMBER_INTEGRAL_32, NUMBER_INTEGRAL_64, NUMBER_INTEGRAL_BIG);

	public static final IrType NUMBER_FLOATING_POINT_8 = new IrType("float8");
	public static final IrType NUMBER_FLOATING_POINT_16 = new IrType("float16");
	public static final IrType NUMBER_FLOATING_POINT_32 = new IrType("float32");
	public static final IrType NUMBER_FLOATING_POINT_64 = new IrType("float64");
	public static final IrType NUMBER_FLOATING_POINT = combine("anyFloat",
			NUMBER_FLOATING_POINT_8, NUMBER_FLOATING_POINT_16, NUMBER_FLOATING_POINT_32, NUMBER_FLOATING_POINT_64);
	public static final IrType NUMBER_FLOATING_POINT_JAVA = combine("float/java",
			NUMBER_FLOATING_POINT_32, NUMBER_FLOATING_POINT_64);

	public static final IrType NUMBER_DECIMAL_BIG = new IrType("decimalBig");

	/**
	 * Groups nest: NUMBER_JAVA contains NUMBER_INTEGRAL_32 because the lookup recurses through
	 * NUMBER_INTEGRAL_JAVA into its members.
	 */
	public static final IrType NUMBER_JAVA = combine("number/java",
			NUMBER_INTEGRAL_JAVA, NUMBER_FLOATING_POINT_JAVA, NUMBER_DECIMAL_BIG);

	private final String name;

	public static IrType combine(String name, IrType... types) {
		return new Combined(name, types);
	}

	/**
	 * Only the instance is compared, not the name, so two separately created IrType("bool")
	 * objects do not contain each other.
	 */
	public boolean containsType(IrType other) {
		return other == this;
	}

	private static class Combined extends IrType {
		private final IrType[] types;

		public Combined(String name, IrType... types) {
			super(name);

			this.types = types;
		}

		@Override
		public boolean containsType(IrType other) {
			if (other == this) {
				return true;
			}

			// For example, NUMBER_JAVA contains NUMBER_FLOATING_POINT_JAVA because float32 and
			// float64 are both found. NUMBER_FLOATING_POINT_JAVA does not contain
			// NUMBER_FLOATING_POINT, because float8 is not a member.
			if (other instanceof Combined) {
				for (IrType otherType : ((Combined) other).types) {
					if (!this.containsType(otherType)) {
						return false;
					}
				}
				return true;
			}

			// A plain type is matched against each member in turn, and each member may itself be a
			// group.
			for (IrType type : types) {
				if (type.containsType(other)) {
					return true;
				}
			}

			return false;
		}
	}
}
