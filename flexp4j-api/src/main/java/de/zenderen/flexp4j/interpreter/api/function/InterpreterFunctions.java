package de.zenderen.flexp4j.interpreter.api.function;

import de.zenderen.flexp4j.core.api.ir.FunctionIrType;

import java.util.HashMap;
import java.util.Map;

import org.jspecify.annotations.Nullable;

/**
 * A registry of {@link InterpreterFunction interpreter functions}, found by their name or by their
 * {@link FunctionIrType}. Once frozen, no more functions can be registered.
 */
public class InterpreterFunctions {
	private final Map<String, InterpreterFunction> functionsByName = new HashMap<>();
	private final Map<FunctionIrType, InterpreterFunction> functionsByIrType = new HashMap<>();
	private boolean frozen;

	/**
	 * Registers a function under a name.
	 *
	 * @param name     the name to find the function by
	 * @param function the function
	 * @return this registry
	 * @throws IllegalStateException if this registry is frozen
	 */
	public InterpreterFunctions register(String name, InterpreterFunction function) {
		// Registering by IR type first makes a frozen registry throw before the name map is
		// touched.
		registerWithoutName(function);
		// A repeated name replaces the earlier function by name, but that one stays reachable by
		// its own IR type.
		functionsByName.put(name, function);
		return this;
	}

	/**
	 * Registers a function that is found only by its {@link FunctionIrType}, such as an operator.
	 *
	 * @param function the function
	 * @return this registry
	 * @throws IllegalStateException if this registry is frozen
	 */
	public InterpreterFunctions registerWithoutName(InterpreterFunction function) {
		if (frozen) {
			throw new IllegalStateException("Cannot register functions in a frozen registry");
		}
		// A second function with an equal IR type replaces the first in this map.
		functionsByIrType.put(function.irType(), function);
		return this;
	}

	/**
	 * Freezes this registry, so that no more functions can be registered.
	 *
	 * @return this registry
	 */
	public InterpreterFunctions freeze() {
		// Freezing cannot be undone; lookups keep working after it.
		frozen = true;
		return this;
	}

	/**
	 * Returns the function registered under a name.
	 *
	 * @param name the name of the function
	 * @return the function, or {@code null} if none is registered under that name
	 */
	public @Nullable InterpreterFunction get(String name) {
		return functionsByName.get(name);
	}

	/**
	 * Returns the function registered with an IR type, with or without a name.
	 *
	 * @param irType the IR type of the function
	 * @return the function, or {@code null} if none is registered with that IR type
	 */
	public @Nullable InterpreterFunction get(FunctionIrType irType) {
		return functionsByIrType.get(irType);
	}
}
