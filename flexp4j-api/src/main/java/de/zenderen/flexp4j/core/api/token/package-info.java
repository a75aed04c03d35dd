/**
 * Makes non-null the default for every unannotated type usage here.
 */
@NullMarked
package de.zenderen.flexp4j.core.api.token;

import org.jspecify.annotations.NullMarked;
