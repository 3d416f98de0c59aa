package epub;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A book's guide.
 * The guide holds references to special sections of the book, such as the cover page.
 *
 */
public class Guide implements Serializable {
	/**
	 * -1 means searched and no cover was found. -2 means the references changed and the index must
	 * be recomputed before use.
	 */
	public static final int UNSET_COVER_INDEX = -1;
	public static final int STALE_COVER_INDEX = -2;
	public static final String COVER_TYPE = "cover"; //NON-NLS
	private static final long serialVersionUID = -6256645339915751189L;
	private List<GuideReference> references = new ArrayList<>();
	/**
	 * Starts at -1, so an empty guide reports no cover without searching.
	 */
	private int coverPageIndex = UNSET_COVER_INDEX;

	/**
	 * Any added reference may be a cover, so the cached index is marked stale.
	 */
	public Reference addReference(GuideReference reference) {
		references.add(reference);
		invalidateCoverIndex();
		return reference;
	}

	public final void ensureCoverIndex() {
		if (coverPageIndex == STALE_COVER_INDEX) {
			findCoverIndex();
		}
	}

	public Resource getCoverPage() {
		GuideReference coverReference = getCoverReference();
		if (coverReference == null) {
			return null;
		}
		return coverReference.getResource();
	}
	
	public GuideReference getCoverReference() {
		ensureCoverIndex();
		// After ensureCoverIndex, the index is either -1 or a valid position in references.
		if (coverPageIndex >= 0) {
			return references.get(coverPageIndex);
		}
		return null;
	}
	
	public List<GuideReference> getReferencesByType(String coverType) {
		List<GuideReference> result = new ArrayList<>();
		for (GuideReference reference: references) {
			// A null reference type gives false. A null coverType throws NullPointerException.
			if (coverType.equalsIgnoreCase(reference.getType())) {
				result.add(reference);
			}		
		}
		return result;
	}

	/**
	 * The guide references.
	 * 
	 * @return The guide references.
	 */
	public List<GuideReference> getReferences() {
		// Returns the live list. Changes made directly to it do not mark the cover index stale.
		return references;
	}

	/**
	 * Finds the index of the first guide reference whose type is the cover type, or -1 if there is none.
	 * 
	 */
	public final void findCoverIndex() {
		int result = -1;
		for (int i = 0; i < references.size(); i++) {
			GuideReference guideReference = references.get(i);
			// The match is exact and case-sensitive, unlike getReferencesByType. A reference with
			// a null type throws NullPointerException.
			if (guideReference.getType().equals(COVER_TYPE)) {
				result = i;
				break;
			}
		}
		coverPageIndex = result;
	}

	public void setCoverPage(Resource coverPage) {
		GuideReference guideReference = new GuideReference(coverPage, COVER_TYPE, COVER_TYPE);
		setCoverReference(guideReference);
	}

	/**
	 * Changes the cover reference. Returns the coverPageIndex.
	 * 
	 * @param guideReference
	 * @return the coverPageIndex.
	 */
	public int setCoverReference(GuideReference guideReference) {
		// A stale index is recomputed first. Only a non-negative index is replaced in place.
		// An unset index inserts at position 0, and that position becomes the cover.
		ensureCoverIndex();
		if (coverPageIndex >= 0) {
			references.set(coverPageIndex, guideReference);
		} else {
			references.add(0, guideReference);
			coverPageIndex = 0;
		}
		return coverPageIndex;
	}

	/**
	 * Sets the guide references.
	 * 
	 * @param references the guide references.
	 */
	public void setReferences(List<GuideReference> references) {
		this.references = references;
		invalidateCoverIndex();
	}

	public final void invalidateCoverIndex() {
		coverPageIndex = STALE_COVER_INDEX;
	}
}
