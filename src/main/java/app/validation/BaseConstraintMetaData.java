/*
 * Abstract base declaring ConstraintMetaData while implementing none of its methods.
 */
package app.validation;

import org.hibernate.validator.internal.metadata.aggregated.ConstraintMetaData;

public abstract class BaseConstraintMetaData implements ConstraintMetaData {
}
