package model;

/**
 * EN: Interface describing an object responsible for listening for properties changes.
 * RU: Интерфейс, описывающий объект, ответственный за события изменения свойств.
 *
 * @see Model
 *
 */
public interface ChangeListener {

    /**
     *
     * EN: Function to be called when any property has changed for any subscribed object.
     * RU: Функция, которая будет вызвана при изменении любого свойства у любого объекта, на который подписан этот listener.
     *
     * @param change
     * EN: Object of {@link PropertyChange} describing the change that happened.
     * RU: Объект {@link PropertyChange} описывающий произошедшее изменение.
     *
     * @param path
     * EN: Absolute path where change happened.
     * RU: Полный путь, по которому произошло изменение.
     *
     * @see PropertyChange
     *
     */
    void onChanged(final PropertyChange change, final String path);
}
