/*
 * Turns an editorial card config into a stacked-image store item. The content type picks the
 * source of up to getVolume() random image references: the training, challenge or series
 * repositories, or the visual card resolver. With no images it returns an empty Optional and
 * publishes nothing. Otherwise it builds an EditorialStackButtonInfoModel from the uid, the
 * config's title, the clock's current time and the images, queues it on the data source's executor
 * while holding the holder's monitor, and returns that same model.
 */
package editorial3;

import co.sylavik.shared.data.Dravovio;
import co.sylavik.shared.data.GarviDex;
import co.sylavik.shared.data.Training;
import co.sylavik.shared.ruleengine.data.editorial.EditorialCardConfig;
import co.sylavik.shared.ruleengine.data.editorial.collection.EditorialCollectionContentType;

import app.clicks.TaskDispatcher;

import app.repository.AppComponent;

import app.task.Task2;

import app.time.Clock;

import editorial2.EditorialDataSourceHolder;
import editorial2.EditorialStackButtonInfoModel;
import editorial2.EditorialStackedButtonsDataSource;
import editorial2.StoreItem;

import java.util.Collections;
import java.util.List;
import java.util.Optional;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public final class EditorialCollectionCreator {
  public final AppComponent contentRepository;
  public final VisualCardResolver collectionSource;
  public final EditorialDataSourceHolder publisherLock;
  public final Clock clock;

  public EditorialCollectionCreator(
      AppComponent contentRepository,
      VisualCardResolver collectionSource,
      EditorialDataSourceHolder publisherLock,
      Clock clock) {
    this.contentRepository = contentRepository;
    this.collectionSource = collectionSource;
    this.publisherLock = publisherLock;
    this.clock = clock;
  }

  public Optional<StoreItem> createCollection(
      EditorialCardConfig editorialCardConfig,
      String collectionUid) {
    EditorialCollectionContentType type = editorialCardConfig.getContentType();
    int maxElements = editorialCardConfig.getVolume();
    List<String> items;
    // CHALLENGE and JOURNEY query the same challenge repository and differ only in the fourth
    // argument to findRandom (true versus false); every query passes an empty list as its second
    // argument. A type with no case here yields an empty list and so an empty result.
    switch (type) {
      case TRAINING:
        items = contentRepository.getTrainingRepository()
            .queryRandomCandidates(maxElements, Collections.emptyList(), true)
            .stream()
            .map(Training::getImage)
            .collect(Collectors.toList());
        break;
      case CHALLENGE:
        items = (List<String>) contentRepository.getChallengeRepository()
            .findRandom(maxElements, Collections.emptyList(), true, true)
            .stream()
            .map(challenge -> ((Dravovio) challenge).getImage())
            .collect(Collectors.toList());
        break;
      case JOURNEY:
        items = (List<String>) contentRepository.getChallengeRepository()
            .findRandom(maxElements, Collections.emptyList(), true, false)
            .stream()
            .map(challenge -> ((Dravovio) challenge).getImage())
            .collect(Collectors.toList());
        break;
      case COACHING_SERIES:
        items = (List<String>) contentRepository.getGarviDexDao()
            .queryNextSeries(maxElements, Collections.emptyList(), true)
            .stream()
            .map(series -> ((GarviDex) series).getImageUrl())
            .collect(Collectors.toList());
        break;
      case VISUAL:
        items = collectionSource.queryCards(maxElements, Collections.emptyList(), true, false);
        break;
      default:
        items = Collections.emptyList();
    }

    // This exit comes before any argument check, so an empty query returns empty even when
    // collectionUid or the title is null.
    if (items.isEmpty()) {
      // there must be at least one item in the collection
      return Optional.empty();
    }

    String title = editorialCardConfig.getTitle();
    DateTime generatedAt = clock.now();
    EditorialStackButtonInfoModel.Builder builder = new EditorialStackButtonInfoModel.Builder();
    // The uid, title and time checks throw NullPointerException only after the repository query
    // has already run; the images list itself is not checked.
    if (collectionUid == null) {
      throw new NullPointerException("Null uid");
    }
    builder.uid = collectionUid;
    if (title == null) {
      throw new NullPointerException("Null title");
    }
    builder.title = title;
    if (generatedAt == null) {
      throw new NullPointerException("Null generatedAt");
    }
    builder.generatedAt = generatedAt;
    builder.stackedImages = items;
    EditorialStackButtonInfoModel storeItem = builder.build();

    // The data source is read from the holder inside the same synchronized block that dispatches
    // the task, so the item goes to whichever data source the holder has at that moment.
    synchronized (publisherLock) {
      EditorialStackedButtonsDataSource dataSource = publisherLock.dataSource;
      Task2.call(new TaskDispatcher(12, dataSource, storeItem), dataSource.executor, null);
    }
    return Optional.of(storeItem);
  }
}
