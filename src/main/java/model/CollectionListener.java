package model;

/**
 * EN: Interface describing an object responsible for listening for changes in a one-to-many relationship.
 * RU: Интерфейс, описывающий объект, ответственный за события изменения в отношении один-ко-многим.
 *
 * @see ChangeListener
 *
 */
public interface CollectionListener<TModel extends Model> {

    /**
     * EN: Function to be called when any property has changed for any subscribed object.
     * RU: Функция, которая будет вызвана при изменении любого свойства у любого объекта, на который подписан этот listener.
     *
     * @param change
     * EN: Object of {@link PropertyChange} describing the change that happened.
     * RU: Объект {@link PropertyChange} описывающий произошедшее изменение.
     *
     * @param path
     * EN: Absolute path where the change happened.
     * RU: Полный путь, по которому произошло изменение.
     *
     */
    void onModelUpdated(final PropertyChange change, final String path);

    /**
     * EN: Function to be called when a new object has been added to a one-to-many collection.
     * RU: Функция, которая будет вызвана при добавлении новой модели в одно-ко-многим коллекцию.
     *
     * @param model
     * EN: The model that has been added.
     * RU: Данные добавленной модели.
     *
     * @param path
     * EN: Absolute path where the change happened.
     * RU: Полный путь, по которому произошло изменение.
     *
     *
     */
    void onModelAdded(final TModel model, final String path);

    /**
     * EN: Function to be called when an object has been removed from a one-to-many collection.
     * RU: Функция, которая будет вызвана при удалении модели из одно-ко-многим коллекции.
     *
     * @param model
     * EN: The model that has been removed.
     * RU: Данные удалённой модели.
     *
     * @param path
     * EN: Absolute path where the change happened.
     * RU: Полный путь, по которому произошло изменение.
     *
     */
    void onModelRemoved(final TModel model, final String path);
}
