/*
 * SquidDB table model for rows that link a challenge id to a super power id; each row also has a
 * rowid column and an id column. Static fields describe the table and its columns. The static
 * block lists those columns in PROPERTIES and builds the shared default values. Instances read and
 * write the columns through typed getters and chainable setters, and can be loaded from a cursor
 * or from a map of values.
 */
package co.sylavik.shared.data.superpower.storage;

import app.camera.UnitNames;

import com.yahoo.squidb.data.SquidCursor;
import com.yahoo.squidb.data.TableModel;
import com.yahoo.squidb.data.ValuesStorage;

import java.util.Map;

import md0.EntryColumns;
import md0.g0_2;
import md0.SquidTable;

public class SuperPowerForChallenge extends TableModel {

	/**
	 * Sized for exactly the four columns declared below. It is filled in the static block rather
	 * than here, because the column objects are created after this array.
	 */
	public static final EntryColumns<?>[] PROPERTIES = new EntryColumns<?>[4];
	public static final SquidTable TABLE = new SquidTable(SuperPowerForChallenge.class, PROPERTIES, "superpowerforchallenge", null);
	public static final g0_2 TABLE_MODEL_NAME = new g0_2(SuperPowerForChallenge.class, TABLE.getName());

	public static final EntryColumns.LongColumn ROWID = new EntryColumns.LongColumn(TABLE_MODEL_NAME, "rowid");
	public static final EntryColumns.ColumnDefinition UID = UnitNames.registerAndCreate(TABLE, ROWID, TABLE_MODEL_NAME, "id", "PRIMARY KEY");
	public static final EntryColumns.ColumnDefinition CHALLENGE_ID = new EntryColumns.ColumnDefinition(TABLE_MODEL_NAME, "challengeId");
	public static final EntryColumns.ColumnDefinition SUPER_POWER_ID = new EntryColumns.ColumnDefinition(TABLE_MODEL_NAME, "superPowerId");

	/**
	 * Built once in the static block, after PROPERTIES is filled, and returned by getDefaultValues
	 * for every instance.
	 */
	protected static final ValuesStorage defaultValues;

	public SuperPowerForChallenge(){
		super();
	}

	@Override
	public EntryColumns.LongColumn getRowIdProperty() {
		return ROWID;
	}

	@Override
	public long getRowId() {
		return super.getRowId();
	}

	@Override
	public SuperPowerForChallenge setRowId(long id) {
		super.setRowId(id);
		return this;
	}

	@Override
	public ValuesStorage getDefaultValues() {
		return defaultValues;
	}

	@Override
	public SuperPowerForChallenge clone() {
		return (SuperPowerForChallenge) super.clone();
	}

	/**
	 * @return {@link SuperPowerForChallenge#UID}
	 */
	public String getUid() {
		return get(UID);
	}

	/**
	 * Set {@link SuperPowerForChallenge#UID}
	 */
	public SuperPowerForChallenge setUid(String uid) {
		set(UID, uid);
		return this;
	}

	/**
	 * @return {@link SuperPowerForChallenge#CHALLENGE_ID}
	 */
	public String getChallengeId() {
		return get(CHALLENGE_ID);
	}

	/**
	 * Set {@link SuperPowerForChallenge#CHALLENGE_ID}
	 */
	public SuperPowerForChallenge setChallengeId(String challengeId) {
		set(CHALLENGE_ID, challengeId);
		return this;
	}

	/**
	 * @return {@link SuperPowerForChallenge#SUPER_POWER_ID}
	 */
	public String getSuperPowerId() {
		return get(SUPER_POWER_ID);
	}

	/**
	 * Set {@link SuperPowerForChallenge#SUPER_POWER_ID}
	 */
	public SuperPowerForChallenge setSuperPowerId(String superPowerId) {
		set(SUPER_POWER_ID, superPowerId);
		return this;
	}

	static {
		PROPERTIES[0] = ROWID;
		PROPERTIES[1] = UID;
		PROPERTIES[2] = CHALLENGE_ID;
		PROPERTIES[3] = SUPER_POWER_ID;
		// Static initializers run in textual order, so every column field above already exists
		// when this instance is created.
		defaultValues = new SuperPowerForChallenge().newValuesStorage();
	}

	public SuperPowerForChallenge(Map<String, Object> values){
		this(values, PROPERTIES);
	}

	/**
	 * Copies only the listed properties from values; the single-argument map constructor passes
	 * all of PROPERTIES.
	 */
	public SuperPowerForChallenge(Map<String, Object> values, EntryColumns<?>... properties) {
		this();
		readPropertiesFromMap(values, properties);
	}

	public SuperPowerForChallenge(SquidCursor<SuperPowerForChallenge> cursor){
		this();
		readPropertiesFromCursor(cursor);
	}

}
